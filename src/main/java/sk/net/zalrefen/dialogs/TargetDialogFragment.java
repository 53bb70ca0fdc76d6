/*
 * Fragment counterpart of DialogActivity. It creates dialogs through a DialogFactory, passing
 * along extra arguments, and shows them in its own fragment manager. It registers itself as the
 * dialog's target, so the dialog's getTargetFragment call returns this fragment and answers come
 * here instead of to the activity. setDialogFactory must be called before showing or dismissing,
 * otherwise those methods throw NullPointerException.
 */
package sk.net.zalrefen.dialogs;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

public abstract class TargetDialogFragment extends Fragment implements
		IDialogYesNo {

	private static final String TAG = TargetDialogFragment.class
			.getSimpleName();
	/**
	 * Request code given with every setTargetFragment call. The dialogs shown here do not read it.
	 */
	public static final int REQUEST_CODE = 1;

	private DialogFactory df = null;

	@Override
	public void onDialogPositiveAnswer(int dialog_id, Object extra) {

	}

	@Override
	public void onDialogNegativeAnswer(int dialog_id, Object extra) {

	}

	public void setDialogFactory(DialogFactory factroy) {
		this.df = factroy;
	}

	/**
	 * args are forwarded unchanged to the factory's createDialog.
	 */
	protected void showDialogFragment(int DIALOG_ID, Object... args) {
		if (this.df == null) {
			throw new NullPointerException("Dialog factory must be set first");
		}

		if (this.getFragmentManager().findFragmentByTag(
				this.df.getDialogTag(DIALOG_ID)) == null) {
			try {
				DialogFragment f = this.df
						.createDialog(this.getActivity(), DIALOG_ID, args);
				// Without a target, the dialog would send its answers to the hosting activity
				// instead.
				f.setTargetFragment(this, REQUEST_CODE);
				f.show(this.getFragmentManager(),
						this.df.getDialogTag(DIALOG_ID));
			} catch (Exception e) {
				Log.d(TAG, "Error showing dialog", e);
			}
		}
	}

	protected void dismissDialogFragment(int DIALOG_ID) {
		if (this.df == null) {
			throw new NullPointerException("DialogFactory must be set first");
		}

		try {
			DialogFragment dialog = (DialogFragment) this.getFragmentManager()
					.findFragmentByTag(this.df.getDialogTag(DIALOG_ID));
			if (dialog != null) {
				try {
					dialog.dismiss();
					
					// After dismissing, the fragment is also removed in a separate transaction. An
					// IllegalStateException from either step is ignored.
					FragmentTransaction t = this.getFragmentManager().beginTransaction();
					t.remove(dialog);
					t.commit();
				} catch (java.lang.IllegalStateException e) {
				}
			}
		} catch (Exception e) {
			Log.d(TAG, "Error dismissin dialog", e);
		}
	}
}
