/*
 * Shows a frameless message dialog with an optional title and up to two buttons, and reports which
 * button was pressed. Text is set through newInstance, missing button labels fall back to string
 * resources in onCreate, and onViewCreated hides any title or button whose text is empty along
 * with its divider. All texts, the dialog id and the context fragment tag go into saved state and
 * are read back in onCreate, so a recreated dialog keeps them. A click goes first to the fragment
 * found by the context tag and, unless it returns true, to the hosting activity, then the dialog
 * dismisses itself.
 */
package com.bellavio.fuelest.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bellavio.fuelest.R;

public class SimpleDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Button codes passed to OnDialogListener.onDialogButtonClick.
     */
    public static final int BUTTON_NEGATIVE = 1;
    public static final int BUTTON_POSITIVE = 2;
    private static final String TAG = "SimpleDialog";
    private static final String STATE_CONTEXT_FRAGMENT_TAG = "context_fragment_tag";
    private static final String STATE_MESSAGE = "message";
    private static final String STATE_NEGATIVE = "negative";
    private static final String STATE_POSITIVE = "positive";
    private static final String STATE_TITLE = "title";
    private static final String STATE_ID = "id";

    /**
     * Tag of the fragment that should hear button clicks; set with setContextFragmentTag before
     * showing.
     */
    private String mContextFragmentTag;
    String mMessage, mNegative, mPositive, mTitle;
    /**
     * Caller-chosen id that lets one listener tell several dialogs apart; defaults to 0.
     */
    private int mId;

    public SimpleDialog() {

    }

    public static SimpleDialog newInstance(final String message) {
        return newInstance(null, message, null, null);
    }

    public static SimpleDialog newInstance(final String message,
                                           final String negative,
                                           final String positive) {
        return newInstance(null, message, negative, positive);
    }

    /**
     * Null arguments leave the field null; for the buttons that null is later replaced by a
     * default label, whereas an empty string survives and hides the button.
     */
    public static SimpleDialog newInstance(final String title, final String message,
                                           final String negative, final String positive) {
        final SimpleDialog simpleDialog = new SimpleDialog();

        if (title != null)
            simpleDialog.mTitle = title;

        if (message != null)
            simpleDialog.mMessage = message;

        if (negative != null)
            simpleDialog.mNegative = negative;

        if (positive != null)
            simpleDialog.mPositive = positive;

        return simpleDialog;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.dialog_simple_button_negative: {
                notifyButtonClick(BUTTON_NEGATIVE);
                // Dismisses after notifying, allowing state loss so a click that arrives after
                // state has been saved does not throw.
                dismissAllowingStateLoss();
                break;
            }
            case R.id.dialog_simple_button_positive: {
                notifyButtonClick(BUTTON_POSITIVE);
                dismissAllowingStateLoss();
                break;
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores everything onSaveInstanceState wrote; on a first creation the fields already
        // hold the newInstance values.
        if (savedInstanceState != null) {
            mContextFragmentTag = savedInstanceState.getString(STATE_CONTEXT_FRAGMENT_TAG);
            mMessage = savedInstanceState.getString(STATE_MESSAGE);
            mNegative = savedInstanceState.getString(STATE_NEGATIVE);
            mPositive = savedInstanceState.getString(STATE_POSITIVE);
            mTitle = savedInstanceState.getString(STATE_TITLE);
            mId = savedInstanceState.getInt(STATE_ID);
        }

        // Only null gets a default label: newInstance(title, message, null, null) ends with both
        // default buttons, while a label of "" stays empty and is hidden in onViewCreated.
        if (mNegative == null)
            mNegative = getString(R.string.dialog_button_negative);

        if (mPositive == null)
            mPositive = getString(R.string.dialog_button_positive);

        setStyle(STYLE_NO_FRAME, R.style.Theme_Dialog);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CONTEXT_FRAGMENT_TAG, mContextFragmentTag);
        outState.putString(STATE_MESSAGE, mMessage);
        outState.putString(STATE_NEGATIVE, mNegative);
        outState.putString(STATE_POSITIVE, mPositive);
        outState.putString(STATE_TITLE, mTitle);
        outState.putInt(STATE_ID, mId);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_simple, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Button buttonNegative = (Button) view.findViewById(
                R.id.dialog_simple_button_negative
        );
        buttonNegative.setOnClickListener(this);

        final Button buttonPositive = (Button) view.findViewById(
                R.id.dialog_simple_button_positive
        );
        buttonPositive.setOnClickListener(this);

        final TextView textViewTitle = (TextView) view.findViewById(
                R.id.dialog_simple_text_view_title
        );

        final TextView textViewMessage = (TextView) view.findViewById(
                R.id.dialog_simple_text_view_message
        );

        // Without a title, the title text and its divider are both hidden.
        if (!TextUtils.isEmpty(mTitle)) {
            textViewTitle.setText(mTitle);
        } else {
            textViewTitle.setVisibility(View.GONE);
            view.findViewById(R.id.dialog_simple_divider_title).setVisibility(View.GONE);
        }

        textViewMessage.setText(mMessage);

        // The shared vertical divider is hidden as soon as either button is missing, so it shows
        // only when both buttons have labels.
        if (!TextUtils.isEmpty(mNegative)) {
            buttonNegative.setText(mNegative);
        } else {
            buttonNegative.setVisibility(View.GONE);
            view.findViewById(R.id.dialog_simple_divider_buttons_vertical).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mPositive)) {
            buttonPositive.setText(mPositive);
        } else {
            buttonPositive.setVisibility(View.GONE);
            view.findViewById(R.id.dialog_simple_divider_buttons_vertical).setVisibility(View.GONE);
        }
    }

    public void setDialogId(final int id) {
        mId = id;
    }

    public int getDialogId() {
        return mId;
    }

    public void setContextFragmentTag(final String fragmentTag) {
        mContextFragmentTag = fragmentTag;
    }

    /**
     * Fragment first, activity second: a fragment listener returning true consumes the click;
     * returning false, or no listener fragment under the tag, lets the activity handle it if it
     * implements the interface.
     */
    private void notifyButtonClick(final int button) {
        final FragmentManager fragmentManager = getFragmentManager();

        final Fragment fragment = fragmentManager.findFragmentByTag(mContextFragmentTag);

        if (fragment instanceof OnDialogListener) {
            if (((OnDialogListener) fragment).onDialogButtonClick(this, button))
                return;
        }

        final Activity activity = getActivity();

        if (activity instanceof OnDialogListener)
            ((OnDialogListener) activity).onDialogButtonClick(this, button);
    }

    public interface OnDialogListener {

        /**
         * Return true when the click was handled, which stops notification from going on to the
         * activity.
         */
        boolean onDialogButtonClick(SimpleDialog dialog, int button);
    }
}
