/*
 * A RelativeLayout that can be moved by fractions of its own laid-out size, reports press changes
 * through overridable hooks, can ignore setSelected by way of a flag bit, and hands out one lazily
 * built size animator. Width and height are cached in onSizeChanged, so the fraction methods only
 * work after a layout pass.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortatra.android.ui.WidgetSizeAnimator;

public class RelativeLayoutWidget extends RelativeLayout implements Widget
{
	private WidgetSizeAnimator mSizeAnimator;
	/**
	 * Stays zero until the first onSizeChanged; the fraction methods treat zero as having no size.
	 */
	private int mWidth;
	private int mHeight;
	// bit 1: default selection allowed
	private int mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION;
	
	public RelativeLayoutWidget(Context context) 
	{
		this(context, null);
	}
	
	public RelativeLayoutWidget(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public RelativeLayoutWidget(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	public void setFractionX(float progress)
	{
		// Offsets from the layout left by progress times width: left 50, width 200, progress 0.5
		// gives x 150. With no size yet, the view is placed at OUT_OF_SCREEN_FRACTION instead.
		setX(mWidth > 0 ? (getLeft() + (mWidth * progress)) : OUT_OF_SCREEN_FRACTION);
	}
	
	@Override
	public float getFractionX()
	{
		// Inverse of setFractionX: x 150, left 50, width 200 gives 0.5. With no size, it reports
		// 0.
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
		// The hooks fire only when the state actually changes, and they run before super, so
		// isPressed() inside them still returns the old value.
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
		// With the flag bit cleared, every setSelected call is dropped, including framework calls;
		// setSelectionState still applies.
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
		// Built once and reused, so later calls return the same animator.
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
