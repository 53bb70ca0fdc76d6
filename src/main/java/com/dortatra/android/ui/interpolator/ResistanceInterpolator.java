/*
 * Slows animation progress past a configurable start point by multiplying the input by a shrinking
 * factor, with a floor so the curve never flattens entirely; inputs at or below the start point
 * pass through unchanged.
 */
package com.dortatra.android.ui.interpolator;

import android.view.animation.Interpolator;

public class ResistanceInterpolator implements Interpolator {

    private float mResistanceStartPoint = 0F;
    private float mMinResistanceFactor = .1F;

    @Override
    public float getInterpolation(float input) {
        if (input > mResistanceStartPoint) {
            // E.g. with the default floor 0.1, input 0.5 gives 0.25, while input 0.95 gives 0.095
            // because the floor wins.
            return input * Math.max(1 - input, mMinResistanceFactor);
        }
        return input;
    }

    public float getResistanceStartPoint() {
        return mResistanceStartPoint;
    }

    public void setResistanceStartPoint(float resistanceStartPoint) {
        if (resistanceStartPoint >= 0.0 && resistanceStartPoint <= 1f) {
            mResistanceStartPoint = resistanceStartPoint;
        }
    }

    public float getMinResistanceFactor() {
        return mMinResistanceFactor;
    }

    public void setMinResistanceFactor(float minResistanceFactor) {
        if (minResistanceFactor >= 0.0 && minResistanceFactor <= 1f) {
            mMinResistanceFactor = minResistanceFactor;
        }
    }
}
