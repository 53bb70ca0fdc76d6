/*
 * Base activity that shows and dismisses dialog fragments by numeric id through a DialogFactory,
 * and receives their answers as an IDialogYesNo. setDialogFactory must be called first, otherwise
 * show and dismiss throw NullPointerException. The factory's tag for an id is how a dialog is
 * found again in the support fragment manager.
 */
package sk.net.zalrefen.dialogs;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

public abstract class DialogActivity extends FragmentActivity implements IDialogYesNo {
	private static final String TAG = DialogActivity.class.getSimpleName();
	
	private DialogFactory df = null;
	
	/**
	 * Empty handlers, so subclasses override only the answers they need.
	 */
	@Override
	public void onDialogPositiveAnswer(int dialog_id, Object extra) {
		
	}
	
	@Override
	public void onDialogNegativeAnswer(int dialog_id, Object extra) {
		
	}	
	
	public void setDialogFactory(DialogFactory factroy) {
		this.df = factroy;
	}

	protected void showDialogFragment(int DIALOG_ID) {
		if (this.df == null) {
			throw new NullPointerException("Dialog factory must be set first");
		}

		// If a fragment with this tag already exists, the dialog is on screen, so nothing is shown
		// a second time.
		if (this.getSupportFragmentManager().findFragmentByTag(this.df.getDialogTag(DIALOG_ID)) == null) {
			try {
				DialogFragment f = this.df.createDialog(this, DIALOG_ID);
				f.show(getSupportFragmentManager(), this.df.getDialogTag(DIALOG_ID));
			} catch (Exception e) {
				// Failures from the factory or from show are logged and not rethrown.
				Log.d(TAG, "Error showing dialog", e);
			}
		}
	}

	protected void dismissDialogFragment(int DIALOG_ID) {
		if (this.df == null) {
			throw new NullPointerException("DialogFactory must be set first");
		}

		try {
			DialogFragment dialog = (DialogFragment) this.getSupportFragmentManager().findFragmentByTag(this.df.getDialogTag(DIALOG_ID));
			if (dialog != null) {
				try {
					// An IllegalStateException from dismiss is ignored.
					dialog.dismiss();
				} catch (java.lang.IllegalStateException e) {
				}
			}
		} catch (Exception e) {
			Log.d(TAG, "Error dismissin dialog", e);
		}
	}
}
