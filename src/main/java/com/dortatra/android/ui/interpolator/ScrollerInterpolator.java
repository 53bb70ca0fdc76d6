/*
 * Maps progress t to a quintic ease-out curve that starts fast and slows to 1 at t=1.
 */
package com.dortatra.android.ui.interpolator;

import android.view.animation.Interpolator;

public class ScrollerInterpolator implements Interpolator
{
    public ScrollerInterpolator()
    {
    }

    @Override public float getInterpolation(float t)
    {
        // Quintic ease-out: (t - 1)^5 + 1
        t -= 1.0f;
        // t=0.5 gives 0.96875.
        return t * t * t * t * t + 1.0f;
    }
}
