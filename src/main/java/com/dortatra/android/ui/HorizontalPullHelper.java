/*
 * Supplies the x-axis pieces PullHelper needs: the touch x, the x velocity, the view width as its
 * size, translationX for the offset, and the x scroll delta and clamping flag, so pulls follow
 * horizontal drags.
 */
package com.dortatra.android.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

/**
 * Pulls along the x axis: the view moves by translationX.
 */
class HorizontalPullHelper extends PullHelper {

    HorizontalPullHelper(View view) {
        super(view);
    }

    @Override
    float getMotion(MotionEvent ev) {
        return ev.getX();
    }

    @Override
    float getVelocity(VelocityTracker tracker) {
        return tracker.getXVelocity();
    }

    @Override
    int getPullableViewSize() {
        return accessPullableView().getWidth();
    }

    @Override
    void setPullTranslation(float translation) {
        accessPullableView().setTranslationX(translation);
    }

    @Override
    int pickDelta(int deltaX, int deltaY) {
        // computeOverScroll reads a negative delta as a bounce at the start edge.
        return deltaX;
    }

    @Override
    boolean pickClamped(boolean clampedX, boolean clampedY) {
        return clampedX;
    }
}
