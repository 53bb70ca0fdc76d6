package com.dortatra.android.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animates the layout width and height of a view to target sizes, in the manner of
 * {@link View#animate()}: set the targets, then {@link #start()}.
 */
public class WidgetSizeAnimator {

    private final View mView;
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private int mTargetWidth = -1;
    private int mTargetHeight = -1;

    public WidgetSizeAnimator(View view) {
        mView = view;
    }

    public WidgetSizeAnimator width(int width) {
        mTargetWidth = width;
        return this;
    }

    public WidgetSizeAnimator height(int height) {
        mTargetHeight = height;
        return this;
    }

    public WidgetSizeAnimator setDuration(long duration) {
        mAnimator.setDuration(duration);
        return this;
    }

    /**
     * Animates from the current size to the targets set; a size without a target stays.
     */
    public void start() {
        cancel();
        final int fromWidth = mView.getWidth();
        final int fromHeight = mView.getHeight();
        final int toWidth = mTargetWidth;
        final int toHeight = mTargetHeight;
        mTargetWidth = mTargetHeight = -1;
        mAnimator.removeAllUpdateListeners();
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final ViewGroup.LayoutParams params = mView.getLayoutParams();
                if (params != null) {
                    final float f = animation.getAnimatedFraction();
                    if (toWidth >= 0) params.width = Math.round(fromWidth + (toWidth - fromWidth) * f);
                    if (toHeight >= 0) params.height = Math.round(fromHeight + (toHeight - fromHeight) * f);
                    mView.setLayoutParams(params);
                }
            }
        });
        mAnimator.start();
    }

    public void cancel() {
        mAnimator.cancel();
    }
}
