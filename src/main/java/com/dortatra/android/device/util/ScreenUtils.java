package com.dortatra.android.device.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Hides the soft keyboard shown for the window of {@code view}.
     *
     * @return true if the keyboard was hidden; false for a null view or no keyboard.
     */
    public static boolean hideSoftKeyboard(View view) {
        if (view == null) {
            return false;
        }
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
