package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * A custom {@link ImageView} with a few more capabilities.
 */
public class ImageViewWidget extends ImageView
implements Widget
{
	
	// member variables
	private int mPrivateFlags;
	
	// member objects
	private WidgetSizeAnimator mSizeAnimator;
	
	// measurement member variables
	private int mWidth;
	private int mHeight;
	
	public ImageViewWidget(Context context) {
		this(context, null);
	}
	
	public ImageViewWidget(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ImageViewWidget(Context context, AttributeSet attrs,
	int defStyle) {
		super(context, attrs, defStyle);
		// flag 1: default selection allowed
		mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION;
	}
	
	@Override
	public void setFractionX(float multiplier) {
		// Layout left plus a fraction of the width, e.g. left 0, width 100, multiplier -1 give x
		// -100. Parked at -9999 until the first size change.
		setX(mWidth > 0 ? (getLeft() + (mWidth * multiplier)) : OUT_OF_SCREEN_FRACTION);
	}
	
	@Override
	public float getFractionX() {
		// Inverse of setFractionX. It returns 0 while the width is still 0.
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
		// The hooks run before the super call, so isPressed() still gives the old state.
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
		// Ignored while default selection is disallowed. setSelectionState bypasses this check.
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
	
	/**
	 * Empty hooks for subclasses to react to presses.
	 */
	protected void onPressed() {}
	
	protected void onReleased() {}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A size of 0 makes the fraction methods treat the view as not yet measured.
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
