/*
 * Builds a confirmation dialog whose message, title, button labels, id and button layout are
 * carried in the fragment's arguments Bundle. newInstance packs these values, and onCreateDialog
 * reads them back when the framework creates the dialog, fills in default button labels and
 * attaches the buttons that the type selects. A button click dismisses the dialog and reports the
 * stored id to an IDialogYesNo. That listener is the target fragment if one was set, and otherwise
 * the hosting activity.
 */
package sk.net.zalrefen.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

public class AlertDialogFragment extends DialogFragment {
	/**
	 * Chooses which buttons appear. It is stored by ordinal, so reordering the constants changes
	 * how saved arguments are read back.
	 */
	public static enum DialogType {
		ONLY_YES, ONLY_NO, YES_NO
	}

	public static final String dialogTag = AlertDialogFragment.class
			.getSimpleName();

	/**
	 * Keys of the arguments Bundle, shared by newInstance and onCreateDialog.
	 */
	private static final String BUNDLE_MESSAGE = "bundle_message";
	private static final String BUNDLE_POSITIVE = "positive_button";
	private static final String BUNDLE_NEGATIVE = "negative_button";
	private static final String BUNDLE_TITLE = "title";
	private static final String BUNDLE_TYPE = "type";
	private static final String BUNDLE_ID = "id";
	
	/**
	 * Values go into the arguments Bundle, which the framework keeps when it recreates the
	 * fragment. The strings may be null, but type must not be null because ordinal() is called on
	 * it.
	 */
	public static AlertDialogFragment newInstance(int dialogId,
			DialogType type, String message, String title, String positive,
			String negative) {
		AlertDialogFragment frag = new AlertDialogFragment();

		Bundle arg = new Bundle();
		arg.putString(AlertDialogFragment.BUNDLE_MESSAGE, message);
		arg.putString(AlertDialogFragment.BUNDLE_TITLE, title);
		arg.putString(AlertDialogFragment.BUNDLE_POSITIVE, positive);
		arg.putString(AlertDialogFragment.BUNDLE_NEGATIVE, negative);
		arg.putInt(AlertDialogFragment.BUNDLE_ID, dialogId);
		arg.putInt(AlertDialogFragment.BUNDLE_TYPE, type.ordinal());

		frag.setArguments(arg);

		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		String message = this.getArguments().getString(
				AlertDialogFragment.BUNDLE_MESSAGE);

		String positive = this.getArguments().getString(
				AlertDialogFragment.BUNDLE_POSITIVE);

		String negative = this.getArguments().getString(
				AlertDialogFragment.BUNDLE_NEGATIVE);

		String title = this.getArguments().getString(
				AlertDialogFragment.BUNDLE_TITLE);
		
		// A null or empty label falls back to a fixed default, so every button that is shown has
		// text.
		if (positive == null || positive.equals("")) {
			positive = "\uc381no";
		}

		if (negative == null || negative.equals("")) {
			negative = "Nie";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// An empty or null message or title leaves that part off the dialog.
		if (message != null && !message.equals("")) {
			builder.setMessage(message);
		}

		if (title != null && !title.equals("")) {
			builder.setTitle(title);
		}

		// Consume the back key so it does not close the dialog
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		};

		builder.setOnKeyListener(keyListener);

		// The cast fails with ClassCastException when the dialog is created if the target fragment
		// or activity does not implement IDialogYesNo.
		Fragment frag = this.getTargetFragment();
		IDialogYesNo listener;
		if (frag != null) {
			listener = (IDialogYesNo) frag;
		} else {
			listener = (IDialogYesNo) this.getActivity();
		}

		// Declared final so the click listeners below can capture it and report it back.
		final int dialog_id = this.getArguments().getInt(
				AlertDialogFragment.BUNDLE_ID);
		// Reverses the ordinal encoding from newInstance. For example, YES_NO stored as 2 maps
		// back to YES_NO.
		DialogType type = DialogType.values()[this.getArguments().getInt(
				AlertDialogFragment.BUNDLE_TYPE)];

		builder.setCancelable(true);

		switch (type) {
		case ONLY_YES:
			builder.setPositiveButton(positive,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// A plain alert has no input, so the extra passed to the listener is
							// always null.
							dialog.dismiss();
							listener.onDialogPositiveAnswer(dialog_id, null);
						}
					});
			break;
		case ONLY_NO:
			builder.setNegativeButton(negative,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							listener.onDialogNegativeAnswer(dialog_id, null);
						}
					});
			break;

		// Reached for YES_NO and adds both buttons.
		default:
			builder.setPositiveButton(positive,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							listener.onDialogPositiveAnswer(dialog_id, null);
						}
					});

			builder.setNegativeButton(negative,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							listener.onDialogNegativeAnswer(dialog_id, null);
						}
					});
		}

		return builder.create();
	}
}
