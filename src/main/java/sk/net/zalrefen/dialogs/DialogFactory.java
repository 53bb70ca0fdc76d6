/*
 * Maps a dialog id to a new DialogFragment and to the tag used to look it up.
 */
package sk.net.zalrefen.dialogs;

import android.content.Context;
import android.support.v4.app.DialogFragment;

public abstract class DialogFactory {
	public abstract DialogFragment createDialog(Context ct, int dialogId, Object... args);
	public abstract String getDialogTag(int id);
}
