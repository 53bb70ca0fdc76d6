/*
 * A TextView that can be slid by fractions of its measured size, calls press hooks on transitions,
 * can refuse setSelected through a flag bit, and keeps a single lazily made size animator. Its
 * size is known only after onSizeChanged, so the fraction methods need layout to have run first.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dortatra.android.ui.WidgetSizeAnimator;

public class TextViewWidget extends TextView implements Widget
{
	private WidgetSizeAnimator mSizeAnimator;
	/**
	 * Stays zero until onSizeChanged runs; zero makes the fraction setters use the off-screen
	 * position.
	 */
	private int mWidth;
	private int mHeight;
	// bit 1: default selection allowed
	private int mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION;
	
	public TextViewWidget(Context context) 
	{
		this(context, null);
	}
	
	public TextViewWidget(Context context, AttributeSet attrs)
	{
		// Passes the platform text view style so that default theming still applies.
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public TextViewWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setFractionX(float progress)
	{
		// Position is the layout left plus progress times width: left 10, width 100, progress 1
		// gives x 110.
		setX(mWidth > 0 ? (getLeft() + (mWidth * progress)) : OUT_OF_SCREEN_FRACTION);
	}
	
	@Override
	public float getFractionX()
	{
		// Reverses setFractionX: x 110, left 10, width 100 gives 1. An unsized view reports 0.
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
		// A repeated call with the same value skips the hooks. They run before super updates the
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
		// Clearing the flag turns every setSelected into a no-op. Use setSelectionState to force
		// the state.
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
		// Reuses the cached animator after the first call.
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
            mPrivateFlags &= ~flag;
        }
    }
}
