/*
 * A ToggleButton with fractional slide positioning based on its last known size, press and release
 * hooks that fire on state changes, a flag bit that can disable setSelected, and a lazily created
 * size animator. Width and height are taken from onSizeChanged, so sliding only has an effect once
 * the view has been laid out.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.dortatra.android.ui.WidgetSizeAnimator;

public class ToggleButtonWidget extends ToggleButton implements Widget
{
	private WidgetSizeAnimator mSizeAnimator;
	/**
	 * Zero before the first onSizeChanged, which sends setFractionY off screen.
	 */
	private int mWidth;
	private int mHeight;
	// bit 1: default selection allowed
	private int mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION;
	
	public ToggleButtonWidget(Context context) 
	{
		this(context, null);
	}
	
	public ToggleButtonWidget(Context context, AttributeSet attrs)
	{
		// Defaults to the platform toggle button style.
		this(context, attrs, android.R.attr.buttonStyleToggle);
	}

	public ToggleButtonWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setFractionX(float progress)
	{
		// Left 0, width 80, progress -1 gives x -80, one full width to the left.
		setX(mWidth > 0 ? (getLeft() + (mWidth * progress)) : OUT_OF_SCREEN_FRACTION);
	}
	
	@Override
	public float getFractionX()
	{
		// Maps the current x back to a fraction of width, and returns 0 while unsized.
		return mWidth > 0 ? ((getX() - getLeft()) / mWidth) : 0;
	}

	@Override
	public void setFractionY(float progress)
	{
		setY(mHeight > 0 ? (getTop() + (mHeight * progress)) : OUT_OF_SCREEN_FRACTION);
	}

	@Override
	public float getFractionY()
	{
		return mHeight > 0 ? ((getY() - getTop()) / mHeight) : 0;
	}
	
	@Override
	public void setPressed(boolean pressed)
	{
		// Press hooks run only on a real transition and before super, so isPressed() still shows
		// the previous state.
		final boolean needsRefresh = isPressed() != pressed;

        if (needsRefresh)
        {
            if (pressed)
            {
                onPressed();
            }
            else
            {
                onReleased();
            }
        }

        super.setPressed(pressed);
	}
	
	@Override
	public void setSelected(boolean selected)
	{
		// When default selection is disallowed, the request is silently ignored, even when the
		// framework makes it.
		if ((mPrivateFlags & PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION) != 0) setSelectionState(selected);
	}
	
	@Override
	public void setSelectionState(boolean selected)
	{
		super.setSelected(selected);
	}
	
	@Override
	public void setAllowDefaultSelection(boolean allow)
	{
		updatePrivateFlags(PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION, allow);
	}
	
	@Override
	public boolean allowsDefaultSelection()
	{
		return (mPrivateFlags & PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION) != 0;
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
	
	@NonNull
	@Override
	public WidgetSizeAnimator animateSize() 
	{
		// Only one animator is ever created per view.
		if (mSizeAnimator != null)
		{
			return mSizeAnimator;
		}
		else
		{
			mSizeAnimator = new WidgetSizeAnimator(this);
			return mSizeAnimator;
		}
	}

	private void updatePrivateFlags(int flag, boolean add) 
	{
        if (add) 
        {
            // Sets or clears just the given bit and leaves the other bits unchanged.
            mPrivateFlags |= flag;
        } 
        else 
        {
            mPrivateFlags &= ~flag;
        }
    }
}
