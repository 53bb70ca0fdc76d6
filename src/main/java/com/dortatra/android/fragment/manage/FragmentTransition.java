package com.dortatra.android.fragment.manage;

import com.dortatra.android.fragment.R;

/**
 * Animator sets of a fragment transaction. A {@code _back} animator plays its namesake in
 * reverse, for the pop of the transaction from the back stack.
 */
public enum FragmentTransition {
    /** The new fragment comes in from the right and pushes the old one out to the left. */
    SLIDE_TO_LEFT(R.animator.fragment_slide_in_right, R.animator.fragment_slide_out_left,
            R.animator.fragment_slide_out_left_back, R.animator.fragment_slide_in_right_back),
    SLIDE_TO_RIGHT(R.animator.fragment_slide_in_left, R.animator.fragment_slide_out_right,
            R.animator.fragment_slide_out_right_back, R.animator.fragment_slide_in_left_back),
    SLIDE_TO_TOP(R.animator.fragment_slide_in_bottom, R.animator.fragment_slide_out_top,
            R.animator.fragment_slide_out_top_back, R.animator.fragment_slide_in_bottom_back),
    SLIDE_TO_BOTTOM(R.animator.fragment_slide_in_top, R.animator.fragment_slide_out_bottom,
            R.animator.fragment_slide_out_bottom_back, R.animator.fragment_slide_in_top_back);

    public final int enter;
    public final int exit;
    public final int popEnter;
    public final int popExit;

    FragmentTransition(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
