package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * A {@link LinearLayout} that implements the {@link Widget} interface.
 *
 * @see Widget
 */
public class LinearLayoutWidget extends LinearLayout implements Widget
{
	/**
	 * Flag indicating whether the default selection is allowed.
	 */
	private static final int ALLOW_DEFAULT_SELECTION = 0x00000001;
	
	{
		// This block sits above the mPrivateFlags declaration. That field has no initializer, so
		// the value set here stays. Initializers run in textual order, so giving the field "= 0"
		// would clear this default.
		mPrivateFlags = ALLOW_DEFAULT_SELECTION;
	}
	
	
	private int mWidth;
	private int mHeight;
	
	private WidgetSizeAnimator mSizeAnimator;
	
	private int mPrivateFlags;
	
	
	
	public LinearLayoutWidget(final Context context)
	{
		this(context, null);
	}
	
	public LinearLayoutWidget(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public LinearLayoutWidget(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFractionX(final float fx)
	{
		// Example: width 200, left 10 and fx 0.5 give X = 110. Until onSizeChanged has stored a
		// positive width, the fixed -9999 is used instead.
		setX((mWidth > 0) ? (getLeft() + (mWidth * fx)) : OUT_OF_SCREEN_FRACTION);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getFractionX()
	{
		// This is the inverse of setFractionX: (110 - 10) / 200 = 0.5. It returns 0 while no width
		// is known.
		return ((mWidth > 0) ? ((getX() - getLeft()) / mWidth) : 0);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFractionY(final float fy)
	{
		setY((mHeight > 0) ? (getTop() + (mHeight * fy)) : OUT_OF_SCREEN_FRACTION);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getFractionY()
	{
		return ((mHeight > 0) ? ((getY() - getTop()) / mHeight) : 0);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPressed(final boolean pressed)
	{
		// The old state is read before super.setPressed. onPressed runs only on the
		// unpressed-to-pressed edge. onReleased runs only on the pressed-to-unpressed edge.
		final boolean isPressed = isPressed();
		
		if(!isPressed && pressed) {
			onPressed();
		} else if(isPressed && !pressed) {
			onReleased();
		}
		
		super.setPressed(pressed);
	}
	
	@Override
	public void setSelected(final boolean selected)
	{
		if(hasPrivateFlag(ALLOW_DEFAULT_SELECTION)) {
			setSelectionState(selected);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSelectionState(final boolean selected)
	{
		super.setSelected(selected);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAllowDefaultSelection(final boolean allowDefaultSelection)
	{
		setPrivateFlag(ALLOW_DEFAULT_SELECTION, allowDefaultSelection);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean allowsDefaultSelection()
	{
		return hasPrivateFlag(ALLOW_DEFAULT_SELECTION);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	public WidgetSizeAnimator animateSize()
	{
		if(mSizeAnimator != null) {
			return mSizeAnimator;
		}
		
		return mSizeAnimator = new WidgetSizeAnimator(this);
	}
	
	/**
	 * Override to perform an action while the view is being pressed.
	 */
	protected void onPressed()
	{
	}
	
	/**
	 * Override to perform an action when the view is no longer being pressed.
	 */
	protected void onReleased()
	{
	}
	
	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		
		mWidth = w;
		mHeight = h;
	}
	
	
	
	private void setPrivateFlag(final int privateFlag, final boolean value)
	{
		if(value) {
			mPrivateFlags |= privateFlag;
		} else {
			mPrivateFlags &= (~privateFlag);
		}
	}
	
	private boolean hasPrivateFlag(final int privateFlag)
	{
		return ((mPrivateFlags & privateFlag) != 0);
	}
}
