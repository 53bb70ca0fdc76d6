package com.dortatra.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.dortatra.android.ui.PullController;
import com.dortatra.android.ui.R;
import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * A custom {@link HorizontalScrollView} with a few more capabilities.
 */
public class HorizontalScrollViewWidget extends HorizontalScrollView
implements Widget, Pullable
{
	
	// member variables
	private int mPrivateFlags;
	
	// member objects
	private PullController mPullController;
	private WidgetSizeAnimator mSizeAnimator;
	
	// callback member objects
	private OnScrollChangeListener mScrollListener;
	
	// measurement member variables
	private int mWidth;
	private int mHeight;
	
	public HorizontalScrollViewWidget(Context context) {
		this(context, null);
	}
	
	public HorizontalScrollViewWidget(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.horizontalScrollViewStyle);
	}
	
	public HorizontalScrollViewWidget(Context context, AttributeSet attrs,
	int defStyle) {
		super(context, attrs, defStyle);
		// flag 1: default selection allowed
		mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION;
		// get the styled attributes
		Resources.Theme theme = context.getTheme();
		// Attributes are read only when the context has a theme. Otherwise the widget keeps its
		// defaults.
		if(theme != null) {
			TypedArray attribs;
			if((attribs = context.getTheme().obtainStyledAttributes(
			attrs, R.styleable.Ui_Styleable_Widget_HorizontalScrollView,
			defStyle, 0)) != null) {
				// Only attributes present in the XML or the style are visited. Unset ones leave
				// the controller's own values in place.
				for(int i = 0, n = attribs.getIndexCount(); i < n; ++i) {
					int attr = attribs.getIndex(i);
					if(attr ==
					R.styleable.Ui_Styleable_Widget_HorizontalScrollView_uiPullEnabled) {
						setPullEnabled(
						attribs.getBoolean(attr, false));
					} else
					if(attr ==
					R.styleable.Ui_Styleable_Widget_HorizontalScrollView_uiPullMode) {
						// Any pull attribute creates the controller even while pulling stays
						// disabled. Its settings then survive a later setPullEnabled(true).
						ensurePullController();
						mPullController.setPullMode(
						attribs.getInteger(attr, PullController.NONE));
					}
					else if(attr ==
					R.styleable.Ui_Styleable_Widget_HorizontalScrollView_uiPullMinVelocity) {
						ensurePullController();
						mPullController.setPullMinVelocity(
						attribs.getFloat(attr, PullController.PULL_MIN_VELOCITY));
					} else
					if(attr ==
					R.styleable.Ui_Styleable_Widget_HorizontalScrollView_uiPullFraction) {
						ensurePullController();
						mPullController.setPullFraction(
						attribs.getFloat(attr, PullController.PULL_FRACTION));
					} else
					if(attr ==
					R.styleable.Ui_Styleable_Widget_HorizontalScrollView_uiPullCollapseDuration) {
						ensurePullController();
						mPullController.setPullCollapseDuration(
						attribs.getInt(attr, PullController.PULL_COLLAPSE_DURATION));
					} else
					if(attr ==
					R.styleable.Ui_Styleable_Widget_HorizontalScrollView_uiPullCollapseDelay) {
						ensurePullController();
						mPullController.setPullCollapseDelay(
						attribs.getInt(attr, 0));
					}
				}
				// The TypedArray goes back to the framework here and must not be read afterwards.
				attribs.recycle();
			}
		}
	}
	
	/**
	 * Enable or disable pulling of this view. Enabling it creates the
	 * pull controller if there is none yet.
	 */
	@Override
	public void setPullEnabled(boolean enabled) {
		// Flag 8 marks pulling as enabled. Disabling it keeps the existing controller and its
		// settings.
		updatePrivateFlags(PrivateFlags.PFLAG_PULL_ENABLED, enabled);
		if(enabled)
			ensurePullController();
	}
	
	/**
	 * Check if pulling is enabled for this view.
	 */
	@Override
	public boolean isPullEnabled() {
		return hasPrivateFlag(PrivateFlags.PFLAG_PULL_ENABLED);
	}
	
	/**
	 * Get the pull controller, creating it if needed.
	 */
	@Override
	public PullController getPullController() {
		ensurePullController();
		return mPullController;
	}
	
	@Override
	public int getOrientation() {
		return Pullable.HORIZONTAL;
	}
	
	@Override
	public void setFractionX(float multiplier) {
		// Places the view at its layout left plus a fraction of its width, e.g. left 10, width 200
		// and multiplier 0.5 give x 110. Until the first size change the width is 0, and the view
		// is parked at -9999.
		setX(mWidth > 0 ? (getLeft() + (mWidth * multiplier)) : OUT_OF_SCREEN_FRACTION);
	}
	
	@Override
	public float getFractionX() {
		// Inverse of setFractionX. It reports 0 until a width is known.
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
		// The hooks run before the super call, so isPressed() still gives the previous state here.
		// onPressed fires only on a change from not pressed to pressed.
		final boolean wasPressed = isPressed();
		if (!wasPressed && pressed) {
			onPressed();
		} else if(wasPressed && !pressed) {
			onReleased();
		}
		super.setPressed(pressed);
	}
	
	@Override
	public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
		// Flag 8 is only set through setPullEnabled, which creates the controller, so the
		// controller is non-null here. The controller sees the event first. The scroll view's own
		// handling is used only when the controller declines.
		return (hasPrivateFlag(PrivateFlags.PFLAG_PULL_ENABLED)
			&& mPullController.shouldInterceptTouchEvent(ev)
			|| super.onInterceptTouchEvent(ev));
	}
	
	@Override
	public boolean onTouchEvent(@NonNull MotionEvent ev) {
		// Same order as interception: the pull controller first, then the scroll view.
		return (hasPrivateFlag(PrivateFlags.PFLAG_PULL_ENABLED)
			&& mPullController.processTouchEvent(ev)
			|| super.onTouchEvent(ev));
	}
	
	@Override
	public void setSelected(boolean selected) {
		// Framework selection requests are dropped while default selection is disallowed.
		// setSelectionState still applies a state directly.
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
		// Created on first use and reused on every later call.
		return (mSizeAnimator != null) ? mSizeAnimator : (
			mSizeAnimator = new WidgetSizeAnimator(this));
	}
	
	/**
	 * Set the scroll change listener.
	 * 
	 * @param listener the {@link OnScrollChangeListener}.
	 */
	public void setOnScrollChangeListener(
	OnScrollChangeListener listener) {
		mScrollListener = listener;
	}
	
	/**
	 * Remove the scroll change listener.
	 */
	public void removeOnScrollChangeListener() {
		mScrollListener = null;
	}
	
	protected void onPressed() {}
	
	protected void onReleased() {}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mScrollListener != null)
			mScrollListener.onScrollChanged(this, l, t, oldl, oldt);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Cached for the fraction methods, which treat 0 as not yet measured.
		mWidth = w;
		mHeight = h;
	}
	
	@Override
	protected void onOverScrolled(int scrollX, int scrollY,
	boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// Over-scroll reaches the controller only while pulling is enabled, and only after the
		// scroll view has handled it.
		if(hasPrivateFlag(PrivateFlags.PFLAG_PULL_ENABLED))
			mPullController.dispatchOverScroll(scrollX,
				scrollY, clampedX, clampedY);
	}
	
	/**
	 * Lib-internal: make sure there is a pull controller.
	 */
	private void ensurePullController() {
		if(mPullController == null) {
			mPullController = new PullController(this);
		}
	}
	
	/**
	 * Lib-internal usage to update a private flag for this widget.
	 * 
	 * @param mask the private flag to change
	 * @param enabled flag on/off
	 */
	private void updatePrivateFlags(int mask, boolean enabled) {
		// Sets or clears the bits of mask and leaves all other flags untouched.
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
	
	/**
	 * Interface to set and receive scroll change events about a 
	 * horizontal scroll view.
	 */
	public interface OnScrollChangeListener {
		/**
		 * Report a change in the scroll view.
		 * 
		 * @param view The HorizontalScrollViewWidget  whose scroll position has changed.
		 * @param scrollX Current horizontal scroll origin.
		 * @param scrollY Current vertical scroll origin.
		 * @param oldScrollX Previous horizontal scroll origin.
		 * @param oldScrollY Previous vertical scroll origin.
		 */
		void onScrollChanged(HorizontalScrollView view, int scrollX,
			int scrollY, int oldScrollX, int oldScrollY);
	}
}
