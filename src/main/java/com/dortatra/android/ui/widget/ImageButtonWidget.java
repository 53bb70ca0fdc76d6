/*
 * An image button that can shrink while pressed and spring back on release, and that can also be
 * moved by fractions of its own size, have selection gated, and size-animated. setPressed detects
 * real press transitions and calls onPressed or onReleased, which use the flags, depth and
 * duration set through the Pressable setters and the size cached by onSizeChanged. Boolean options
 * are bits in one int, changed only through updatePrivateFlags and read through hasPrivateFlag.
 * The pressed effect starts off, while default selection and symmetric scaling start on.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * A custom {@link ImageButton} with an optional pressed effect.
 */
public class ImageButtonWidget extends ImageButton
implements Widget, Pressable
{
	
	// variables
	private int mPrivateFlags;
	/**
	 * Share of scale removed while pressed; the setter only accepts values from 0 to 1.
	 */
	private float mPressedEffectDepth;
	private int mPressedEffectDuration;
	
	// member objects
	private WidgetSizeAnimator mSizeAnimator;
	
	// callback member objects
	private OnPressListener mPressListener;
	
	// measurement member variables
	private int mWidth;
	private int mHeight;
	
	public ImageButtonWidget(Context context) {
		this(context, null);
	}
	
	public ImageButtonWidget(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}
	
	public ImageButtonWidget(Context context, AttributeSet attrs,
	int defStyle) {
		super(context, attrs, defStyle);
		mPressedEffectDepth = PRESSED_EFFECT_DEPTH;
		mPressedEffectDuration = PRESSED_EFFECT_DURATION;
		// flag 1: default selection allowed, flag 4: symmetric pressed effect
		mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION
			| PrivateFlags.PFLAG_PRESSED_EFFECT_SYMMETRIC;
	}
	
	/**
	 * Enable or disable the scaling effect shown while this view is
	 * pressed.
	 */
	@Override
	public void setPressedEffectEnabled(boolean enabled) {
		updatePrivateFlags(PrivateFlags.PFLAG_PRESSED_EFFECT_ENABLED, enabled);
	}
	
	@Override
	public boolean isPressedEffectEnabled() {
		return hasPrivateFlag(PrivateFlags.PFLAG_PRESSED_EFFECT_ENABLED);
	}
	
	@Override
	public void setPressedEffectDepth(float pressedEffectDepth) {
		// Out-of-range values such as 1.5 or -0.1 are dropped silently and the previous depth
		// stays.
		if(pressedEffectDepth >= 0.0f && pressedEffectDepth <= 1.0f)
			mPressedEffectDepth = pressedEffectDepth;
	}
	
	@Override
	public float getPressedEffectDepth() {
		return mPressedEffectDepth;
	}
	
	@Override
	public void setPressedEffectSymmetric(boolean pressedEffectSymmetric) {
		updatePrivateFlags(PrivateFlags.PFLAG_PRESSED_EFFECT_SYMMETRIC, pressedEffectSymmetric);
	}
	
	@Override
	public boolean isPressedEffectSymmetric() {
		return hasPrivateFlag(PrivateFlags.PFLAG_PRESSED_EFFECT_SYMMETRIC);
	}
	
	@Override
	public void setPressedEffectDuration(int pressedEffectDuration) {
		// Negative durations are ignored; zero is accepted and makes the animation immediate.
		if(pressedEffectDuration >= 0) {
			mPressedEffectDuration = pressedEffectDuration;
		}
	}
	
	@Override
	public int getPressedEffectDuration() {
		return mPressedEffectDuration;
	}
	
	public void setOnPressListener(OnPressListener listener) {
		mPressListener = listener;
	}
	
	@Override
	public void setFractionX(float multiplier) {
		// Offset from the layout left in multiples of the width, e.g. width 200 and multiplier 0.5
		// put X at left plus 100; before the first size change the view is parked at
		// OUT_OF_SCREEN_FRACTION.
		setX(mWidth > 0 ? (getLeft() + (mWidth * multiplier)) : OUT_OF_SCREEN_FRACTION);
	}
	
	@Override
	public float getFractionX() {
		// Inverse of setFractionX; returns 0 while the width is still unknown instead of dividing
		// by zero.
		return mWidth > 0 ? ((getX() - getLeft()) / mWidth) : 0.f;
	}
	
	@Override
	public void setFractionY(float multiplier) {
		setY(mHeight > 0 ? (getTop() + (mHeight * multiplier)) : OUT_OF_SCREEN_FRACTION);
	}
	
	@Override
	public float getFractionY() {
		return mHeight > 0 ? ((getY() - getTop()) / mHeight) : 0.f;
	}
	
	@Override
	public void setPressed(boolean pressed) {
		// Read before the super call so only real transitions fire callbacks; a repeated
		// setPressed(true) triggers nothing.
		final boolean wasPressed = isPressed();
		if (!wasPressed && pressed) {
			onPressed();
		} else if(wasPressed && !pressed) {
			onReleased();
		}
		super.setPressed(pressed);
	}
	
	@Override
	public void setSelected(boolean selected) {
		// With default selection disallowed, framework selection calls are dropped, but
		// setSelectionState still changes the state directly.
		if(hasPrivateFlag(PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION))
			setSelectionState(selected);
	}
	
	@Override
	public void setSelectionState(boolean selected) {
		super.setSelected(selected);
	}
	
	@Override
	public void setAllowDefaultSelection(boolean allow) {
		updatePrivateFlags(PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION, allow);
	}
	
	@Override
	public boolean allowsDefaultSelection() {
		return hasPrivateFlag(PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION);
	}
	
	@Override
	public @NonNull WidgetSizeAnimator animateSize() {
		// Created on first use and reused afterwards.
		return (mSizeAnimator != null) ? mSizeAnimator : (
			mSizeAnimator = new WidgetSizeAnimator(this));
	}
	
	protected void onPressed() {
		// Symmetric mode scales X by depth times height over width so both axes lose the same
		// pixels, e.g. depth 0.1 on 200 wide by 100 high: Y drops 0.1 (10 px), X drops 0.05 (10
		// px).
		if(hasPrivateFlag(PrivateFlags.PFLAG_PRESSED_EFFECT_ENABLED))
			animate().scaleXBy(hasPrivateFlag(PrivateFlags.PFLAG_PRESSED_EFFECT_SYMMETRIC) ?
				-(mPressedEffectDepth * ((float)mHeight / mWidth)) :
				-mPressedEffectDepth).scaleYBy(-mPressedEffectDepth)
				.setDuration(mPressedEffectDuration).start();
		// The listener is told on every press, whether or not the effect is enabled.
		if(mPressListener != null)
			mPressListener.onPressed(this);
	}
	
	protected void onReleased() {
		// Restores absolute scale 1 rather than undoing the relative change, so an interrupted
		// press still ends at full size.
		if(hasPrivateFlag(PrivateFlags.PFLAG_PRESSED_EFFECT_ENABLED))
			animate().scaleX(1.f).scaleY(1.f)
				.setDuration(mPressedEffectDuration).start();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Cached for the fraction helpers and the symmetric ratio; both stay 0 until the first
		// layout.
		mWidth = w;
		mHeight = h;
	}
	
	/**
	 * Lib-internal usage to update a private flag for this widget.
	 * 
	 * @param mask the private flag to change
	 * @param enabled flag on/off
	 */
	private void updatePrivateFlags(int mask, boolean enabled) {
		mPrivateFlags = (enabled ? (mPrivateFlags | mask)
			: (mPrivateFlags & ~mask));
	}
	
	/**
	 * Lib-internal usage to check if the given flag is set in
	 * {@link #mPrivateFlags}.
	 * 
	 * @param mask the private flag
	 * @return true if the flag is set.
	 */
	private boolean hasPrivateFlag(int mask) {
		return (mPrivateFlags & mask) != 0;
	}
	
}
