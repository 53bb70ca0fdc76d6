/*
 * Builds a dialog holding a single text field, with the title, button labels, id and button layout
 * carried in the fragment's arguments Bundle. newInstance packs these values, and onCreateDialog
 * reads them back, prefills the field and attaches the buttons that the type selects. A button
 * click dismisses the dialog and passes the id and the field's current text as a String to an
 * IDialogYesNo. That listener is the target fragment if one was set, and otherwise the activity.
 */
package sk.net.zalrefen.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.EditText;

public class EditTextDialogFragment extends DialogFragment {
	/**
	 * Chooses which buttons appear. It is stored by ordinal, so reordering the constants changes
	 * how saved arguments are read back.
	 */
	public static enum DialogType {
		ONLY_YES, ONLY_NO, YES_NO
	}

	public static final String dialogTag = EditTextDialogFragment.class
			.getSimpleName();

	private static final String BUNDLE_MESSAGE = "bundle_message";
	private static final String BUNDLE_POSITIVE = "positive_button";
	private static final String BUNDLE_NEGATIVE = "negative_button";
	private static final String BUNDLE_TITLE = "title";
	private static final String BUNDLE_TYPE = "type";
	private static final String BUNDLE_ID = "id";

	/**
	 * The strings may be null, but type must not be null because ordinal() is called on it.
	 */
	public static EditTextDialogFragment newInstance(int dialogId,
			DialogType type, String message, String title, String positive,
			String negative) {
		EditTextDialogFragment frag = new EditTextDialogFragment();

		Bundle arg = new Bundle();
		arg.putString(EditTextDialogFragment.BUNDLE_MESSAGE, message);
		arg.putString(EditTextDialogFragment.BUNDLE_POSITIVE, positive);
		arg.putString(EditTextDialogFragment.BUNDLE_NEGATIVE, negative);
		arg.putString(EditTextDialogFragment.BUNDLE_TITLE, title);
		arg.putInt(EditTextDialogFragment.BUNDLE_ID, dialogId);
		arg.putInt(EditTextDialogFragment.BUNDLE_TYPE, type.ordinal());

		frag.setArguments(arg);

		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		String message = this.getArguments().getString(
				EditTextDialogFragment.BUNDLE_MESSAGE);

		String positive = this.getArguments().getString(
				EditTextDialogFragment.BUNDLE_POSITIVE);

		String negative = this.getArguments().getString(
				EditTextDialogFragment.BUNDLE_NEGATIVE);

		String title = this.getArguments().getString(
				EditTextDialogFragment.BUNDLE_TITLE);

		// A null or empty label falls back to a fixed default.
		if (positive == null || positive.equals("")) {
			positive = "\uc381no";
		}

		if (negative == null || negative.equals("")) {
			negative = "Nie";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Declared final so the click listeners read the text when clicked, not when built. For
		// example, a field prefilled with "a" and edited to "ab" reports "ab".
		final EditText edittext = new EditText(getActivity());
		builder.setView(edittext);

		// The message becomes the initial text of the field, not a message line above it.
		if (message != null && !message.equals("")) {
			edittext.setText(message);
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

		// The cast fails with ClassCastException if the target fragment or activity does not
		// implement IDialogYesNo.
		Fragment frag = this.getTargetFragment();
		IDialogYesNo listener;
		if (frag != null) {
			listener = (IDialogYesNo) frag;
		} else {
			listener = (IDialogYesNo) this.getActivity();
		}

		final int dialog_id = this.getArguments().getInt(
				EditTextDialogFragment.BUNDLE_ID);
		// Reverses the ordinal encoding from newInstance. For example, 0 maps back to ONLY_YES.
		DialogType type = DialogType.values()[this.getArguments().getInt(
				EditTextDialogFragment.BUNDLE_TYPE)];

		builder.setCancelable(true);

		switch (type) {
		case ONLY_YES:
			builder.setPositiveButton(positive,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The extra is always a String, which may be empty if the user cleared
							// the field.
							listener.onDialogPositiveAnswer(dialog_id, edittext
									.getText().toString());
						}
					});
			break;
		case ONLY_NO:
			builder.setNegativeButton(negative,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							listener.onDialogNegativeAnswer(dialog_id, edittext
									.getText().toString());
						}
					});
			break;

		// Reached for YES_NO and adds both buttons, each reporting the field's text.
		default:
			builder.setPositiveButton(positive,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							listener.onDialogPositiveAnswer(dialog_id, edittext
									.getText().toString());
						}
					});

			builder.setNegativeButton(negative,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							listener.onDialogNegativeAnswer(dialog_id, edittext
									.getText().toString()
									);
						}
					});
		}

		return builder.create();
	}
}
