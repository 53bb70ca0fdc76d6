/*
 * A plain View that implements the Widget contract: it moves by fractions of its own size, reports
 * press and release transitions to overridable hooks, lets selection be gated, and lazily builds
 * one size animator. Width and height are cached from onSizeChanged, so the fraction methods only
 * work after the first layout.
 */
package com.dortatra.android.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.dortatra.android.ui.WidgetSizeAnimator;
import com.dortatra.android.ui.widget.Widget;

public class ViewWidget extends View implements Widget
{
	private boolean mAllowDefaultSelection = true;
	private WidgetSizeAnimator mSizeAnimator;
    private int mWidth, mHeight;
	
	public ViewWidget(Context context)
	{
		super(context);
	}

	public ViewWidget(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ViewWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

    @Override
    public void setFractionX(float fraction) {
        // E.g. left 50, width 200 and fraction 0.5 put X at 150; with no size yet, the constant
        // itself becomes the X value.
        float moveTo = (mWidth > 0 ? getLeft() + mWidth * fraction
                : OUT_OF_SCREEN_FRACTION);
        setX(moveTo);
    }

    @Override
    public float getFractionX() {
        // Inverse of setFractionX; yields 0 before the view is sized.
        return mWidth > 0 ? (getX() - getLeft()) / mWidth : 0;
    }

    @Override
    public void setFractionY(float fraction) {
        final float fY = mHeight > 0 ? getTop() + (mHeight * fraction)
                : OUT_OF_SCREEN_FRACTION;
        setY(fY);
    }

    @Override
    public float getFractionY() {
        return mHeight > 0 ? (getY() - getTop()) / mHeight : 0;
    }

    @Override
	public void setPressed(boolean pressed)
	{
		// Reads the old state before super changes it, so the hooks fire only on real transitions
		// and run before the new state takes effect.
		final boolean isPressed = isPressed();
		if (!isPressed && pressed) {
			onPressed();
		} else if (isPressed && !pressed) {
			onReleased();
		}
		super.setPressed(pressed);
	}
	
	@Override
	public void setSelected(boolean selected)
	{
		// When disallowed, plain setSelected calls are dropped, while setSelectionState still
		// changes selection.
		if (mAllowDefaultSelection) {
			setSelectionState(selected);
		}
	}

    @Override
    public void setSelectionState(boolean selected) {
        super.setSelected(selected);
    }

    @Override
	public void setAllowDefaultSelection(boolean allow) {
		mAllowDefaultSelection = allow;
	}
	
	@Override
	public boolean allowsDefaultSelection() {
		return mAllowDefaultSelection;
	}
	
	@Override
	@NonNull
	public WidgetSizeAnimator animateSize() {
		// Created on the first call and reused afterwards.
		if (mSizeAnimator != null) return mSizeAnimator;
		return mSizeAnimator = new WidgetSizeAnimator(this);
	}
	
	protected void onPressed()
	{
		
	}
	
	protected void onReleased()
	{
		
	}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }
	public interface OnOverScrollListener
	{
		void onOverScrolled(View v, int scrollX, int scrollY, boolean clampedX, boolean clampedY);
	}
}
