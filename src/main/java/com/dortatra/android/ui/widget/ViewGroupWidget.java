/*
 * Gives ViewGroup subclasses fractional sliding relative to their own size, press and release
 * hooks triggered by state transitions, a flag bit that can block setSelected, and a cached size
 * animator. Size comes from onSizeChanged, so fractions mean nothing before the first layout. The
 * class is abstract, so subclasses still supply onLayout, as ViewGroup requires.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * 
 * Base class for any ViewGroup with slide, size animation and selection control capabilities
 *
 */
public abstract class ViewGroupWidget extends ViewGroup implements Widget
{
	private WidgetSizeAnimator mSizeAnimator;
	/**
	 * Stays zero until onSizeChanged, and zero makes the fraction methods fall back.
	 */
	private int mWidth;
	private int mHeight;
	// bit 1: default selection allowed
	private int mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION;
	
	public ViewGroupWidget(Context context) 
	{
		this(context, null);
	}
	
	public ViewGroupWidget(Context context, AttributeSet attrs)
	{
		// A default style of 0 means no theme attribute supplies default values.
		this(context, attrs, 0);
	}

	public ViewGroupWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setFractionX(float progress)
	{
		// Example: left 20, width 300, progress 0.25 gives x 95. Unsized groups are moved to
		// OUT_OF_SCREEN_FRACTION.
		setX(mWidth > 0 ? (getLeft() + (mWidth * progress)) : OUT_OF_SCREEN_FRACTION);
	}
	
	@Override
	public float getFractionX()
	{
		// Example: x 95, left 20, width 300 gives 0.25. Unsized groups report 0.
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
		// Hooks are skipped when the state does not change. They run before super applies the new
		// state.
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
		// If the flag is off, this call is dropped, including calls from the framework such as a
		// parent passing selection down to its children; setSelectionState bypasses the check.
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
		// Lazily creates the animator on first use and returns the same instance afterwards.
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
            mPrivateFlags |= flag;
        } 
        else 
        {
            // Clears only the given bit.
            mPrivateFlags &= ~flag;
        }
    }
}
