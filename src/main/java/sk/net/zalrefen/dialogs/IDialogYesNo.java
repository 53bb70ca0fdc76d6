package sk.net.zalrefen.dialogs;

/**
 * Receives a dialog's id, the button chosen and an optional value.
 */
public interface IDialogYesNo {
	void onDialogPositiveAnswer(int dialog_id, Object extra);
	void onDialogNegativeAnswer(int dialog_id, Object extra);
}
