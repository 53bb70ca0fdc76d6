package com.dortatra.android.ui.widget;

import android.view.View;

/**
 * {@code Pressable}s can represent a {@code View} or a {@code Drawable}
 * that can be tapped, but not "interactable" with as {@code android.view.View} usually does.
 */
public interface Pressable {

    /**
     * The default duration for the pressed effect.
     */
    int PRESSED_EFFECT_DURATION = 150;

    /**
     * The default depth for the pressed effect.
     */
    float PRESSED_EFFECT_DEPTH = 0.1f;

    /**
     * Sets whether the pressed effect is enabled.
     *
     * @param enabled {@code true} to enable the tap effect; {@code false} otherwise.
     * @see #isPressedEffectEnabled()
     */
    void setPressedEffectEnabled(boolean enabled);

    /**
     * Returns whether tap effect is enabled.
     *
     * @return {@code true} if tap is enabled; {@code false} otherwise.
     * @see #setPressedEffectEnabled(boolean)
     */
    boolean isPressedEffectEnabled();

    /**
     * Sets whether to apply the same depth for the depth of the press and the release.
     *
     * @param symmetric {@code true} to apply the same depth for the depth of the press
     *                  and the release; {@code false} otherwise.
     * @see #isPressedEffectSymmetric()
     */
    void setPressedEffectSymmetric(boolean symmetric);

    /**
     * Returns if the tap effect is symmetric.
     *
     * @return {@code true} if this view can apply the same depth for the depth of the press
     * and the release; {@code false} otherwise.
     * @see #setPressedEffectSymmetric(boolean)
     */
    boolean isPressedEffectSymmetric();

    /**
     * Sets the duration of the pressed effect.
     *
     * @param duration Pressed effect duration, in milliseconds.
     * @see #getPressedEffectDuration()
     */
    void setPressedEffectDuration(int duration);

    /**
     * The duration of the pressed effect.
     *
     * @return Pressed effect duration.
     * @see #setPressedEffectDuration(int)
     */
    int getPressedEffectDuration();

    /**
     * Sets the depth of the pressed effect.
     *
     * @param depth Image depth when animating a tap.
     * @see #getPressedEffectDepth()
     */
    void setPressedEffectDepth(float depth);

    /**
     * Returns the depth of the animation applied in order to represent a tap.
     *
     * @return The image animation depth.
     * @see #setPressedEffectDepth(float)
     */
    float getPressedEffectDepth();

    /**
     * An interface used to listen for a press received by one of the
     * {@code Pressable} implementation.
     */
    interface OnPressListener {
        /**
         * Called whenever a press has been dispatched to a {@code Pressable} View.
         *
         * @param view The view that was pressed.
         */
        void onPressed(View view);
    }
}
