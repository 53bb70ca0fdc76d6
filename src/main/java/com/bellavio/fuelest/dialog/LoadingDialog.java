/*
 * Shows a frameless, non-cancelable loading indicator with an optional message. Callers use
 * showSelf, which builds the dialog through newInstance and shows it under DIALOG_TAG, then keep
 * the returned instance to dismiss it when the work ends; onViewCreated picks the caller's message
 * or a default loading text.
 */
package com.bellavio.fuelest.dialog;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavio.fuelest.R;

public class LoadingDialog extends DialogFragment {

    /**
     * Fragment tag used by showSelf, so a caller can look the dialog up by it in the
     * FragmentManager.
     */
    public static final String DIALOG_TAG = "com.bellavio.fuelest.dialog.TAG.LoadingDialog";
    private static final String TAG = "LoadingDialog";

    /**
     * Null means the default loading string is shown.
     */
    private String mMessage;

    public LoadingDialog() {

    }

    public static LoadingDialog newInstance(final String message) {
        final LoadingDialog loadingDialog = new LoadingDialog();

        loadingDialog.mMessage = message;

        return loadingDialog;
    }

    public static LoadingDialog showSelf(final FragmentManager fragmentManager) {
        // Passes a null message so the default loading text appears.
        return showSelf(fragmentManager, null);
    }

    public static LoadingDialog showSelf(final FragmentManager fragmentManager,
                                         final String message) {
        final LoadingDialog loadingDialog = newInstance(message);
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        loadingDialog.show(fragmentTransaction, DIALOG_TAG);

        return loadingDialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog);
        // Back presses and outside touches cannot close it, so the owner must dismiss it itself.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TextView textViewMessage = (TextView) view.findViewById
                (R.id.dialog_simple_text_view_message);

        if (mMessage != null)
            textViewMessage.setText(mMessage);
        else
            textViewMessage.setText(R.string.dialog_message_loading);
    }
}
