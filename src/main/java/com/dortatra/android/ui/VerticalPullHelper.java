/*
 * Supplies the y-axis pieces PullHelper needs: the touch y, the y velocity, the view height as its
 * size, translationY for the offset, and the y scroll delta and clamping flag, so pulls follow
 * vertical drags.
 */
package com.dortatra.android.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * Pulls along the y axis: the view moves by translationY.
 */
class VerticalPullHelper extends PullHelper {

    VerticalPullHelper(View view) {
        super(view);
    }

    @Override
    float getMotion(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    float getVelocity(VelocityTracker tracker) {
        return tracker.getYVelocity();
    }

    @Override
    int getPullableViewSize() {
        return accessPullableView().getHeight();
    }

    @Override
    void setPullTranslation(float translation) {
        accessPullableView().setTranslationY(translation);
    }

    @Override
    int pickDelta(int deltaX, int deltaY) {
        // computeOverScroll reads a negative delta as a bounce at the start edge.
        return deltaY;
    }

    @Override
    boolean pickClamped(boolean clampedX, boolean clampedY) {
        return clampedY;
    }
}
