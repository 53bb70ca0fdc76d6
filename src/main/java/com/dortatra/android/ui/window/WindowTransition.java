/*
 * Holds pairs of window animations for changing activities: each constant has an enter and exit
 * animation for starting another activity, and a second pair for finishing. Both methods pass a
 * pair to Activity.overridePendingTransition, which applies to the transition just requested, so
 * they belong right after startActivity or finish.
 */
package com.dortatra.android.ui.window;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dortatra.android.ui.R;

/**
 * Window animations of an activity: {@link #overrideStart} after it starts another activity,
 * {@link #overrideFinish} after it finishes. A {@code _back} animation plays its namesake in
 * reverse.
 */
public enum WindowTransition {
    /**
     * Arguments run enter, exit, finish enter, finish exit. In SLIDE_IN_RIGHT the new screen
     * enters from the right while the caller leaves to the left, and on finish the caller comes
     * back with the reverse of its leaving.
     */
    FADE_IN(R.anim.ui_window_fade_in, R.anim.ui_window_fade_out,
            R.anim.ui_window_fade_out_back, R.anim.ui_window_fade_in_back),
    SCALE_IN(R.anim.ui_window_scale_in, R.anim.ui_window_scale_out,
            R.anim.ui_window_scale_out_back, R.anim.ui_window_scale_in_back),
    SLIDE_IN_RIGHT(R.anim.ui_window_slide_in_right, R.anim.ui_window_slide_out_left,
            R.anim.ui_window_slide_out_left_back, R.anim.ui_window_slide_in_right_back),
    SLIDE_IN_LEFT(R.anim.ui_window_slide_in_left, R.anim.ui_window_slide_out_right,
            R.anim.ui_window_slide_out_right_back, R.anim.ui_window_slide_in_left_back),
    SLIDE_IN_BOTTOM(R.anim.ui_window_slide_in_bottom, R.anim.ui_window_slide_out_top,
            R.anim.ui_window_slide_out_top_back, R.anim.ui_window_slide_in_bottom_back),
    SLIDE_IN_TOP(R.anim.ui_window_slide_in_top, R.anim.ui_window_slide_out_bottom,
            R.anim.ui_window_slide_out_bottom_back, R.anim.ui_window_slide_in_top_back);

    private final int mEnter;
    private final int mExit;
    private final int mFinishEnter;
    private final int mFinishExit;

    WindowTransition(int enter, int exit, int finishEnter, int finishExit) {
        mEnter = enter;
        mExit = exit;
        mFinishEnter = finishEnter;
        mFinishExit = finishExit;
    }

    public void overrideStart(@NonNull Activity activity) {
        activity.overridePendingTransition(mEnter, mExit);
    }

    public void overrideFinish(@NonNull Activity activity) {
        activity.overridePendingTransition(mFinishEnter, mFinishExit);
    }
}
