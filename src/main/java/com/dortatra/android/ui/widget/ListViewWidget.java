package com.dortatra.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.dortatra.android.ui.DataSetTransitioner;
import com.dortatra.android.ui.PullController;
import com.dortatra.android.ui.R;
import com.dortatra.android.ui.WidgetSizeAnimator;
import com.dortatra.android.ui.widget.adapter.LoadableAdapter;
import com.dortatra.android.ui.widget.adapter.StateAdapter;
import com.dortatra.android.ui.widget.adapter.WidgetAdapter;

/**
 * A {@link ListView} that implements the {@link Widget} and {@link Pullable} interfaces.
 *
 * @see Widget
 * @see Pullable
 */
public class ListViewWidget extends ListView implements Widget, Pullable
{
	/**
	 * Flag indicating whether the default selection is allowed.
	 */
	private static final int ALLOW_DEFAULT_SELECTION = 0x00000001;
	
	/**
	 * Flag indicating whether the pull feature is enabled.
	 */
	private static final int PULL_ENABLED = 0x00000008;
	
	{
		// This is set above the mPrivateFlags declaration, which has no initializer, so the value
		// survives. Pull starts disabled.
		mPrivateFlags = ALLOW_DEFAULT_SELECTION;
	}
	
	
	/**
	 * A value of -1 means no custom footer layout. createLoadingFooter inflates it only when it is
	 * positive.
	 */
	private int mLoadingFooterLayoutRes = -1;
	private FrameLayout mLoadingFooter;
	private View mLoadingFooterContent;
	
	private int mWidth;
	private int mHeight;
	
	/**
	 * This is the adapter handed to super.setAdapter, which is the WidgetAdapter wrapper whenever
	 * a transitioner is set. ListView may wrap it again for header or footer views, so
	 * getAdapter() need not return this object.
	 */
	private ListAdapter mAdapter;
	
	private DataSetTransitioner mDataSetTransitioner;
	
	private PullController mPullController;
	
	private WidgetSizeAnimator mSizeAnimator;
	
	private int mPrivateFlags;
	
	
	
	public ListViewWidget(final Context context)
	{
		this(context, null);
	}
	
	public ListViewWidget(final Context context, final AttributeSet attrs)
	{
		this(context, attrs, android.R.attr.listViewStyle);
	}
	
	public ListViewWidget(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		
		final Resources.Theme theme = context.getTheme();
		
		if(theme != null) {
			//
			// Read the custom attributes.
			//
			final TypedArray typedArray = context.getTheme()
			                                     .obtainStyledAttributes(attrs, R.styleable.Ui_Styleable_Widget_ListView,
			                                                             defStyleAttr, 0);
			
			if(typedArray != null) {
				// Only attributes that actually have values are visited. Each pull setting creates
				// the controller, even if pull is never enabled.
				final int count = typedArray.getIndexCount();
				int attr;
				
				for(int i = 0; i < count; i++) {
					attr = typedArray.getIndex(i);
					
					if(attr == R.styleable.Ui_Styleable_Widget_ListView_uiPullEnabled) {
						setPullEnabled(typedArray.getBoolean(attr, false));
					} else if(attr == R.styleable.Ui_Styleable_Widget_ListView_uiPullMode) {
						ensurePullController();
						mPullController.setPullMode(typedArray.getInteger(attr, PullController.NONE));
					} else if(attr == R.styleable.Ui_Styleable_Widget_ListView_uiPullMinVelocity) {
						ensurePullController();
						mPullController.setPullMinVelocity(typedArray.getFloat(attr, PullController.PULL_MIN_VELOCITY));
					} else if(attr == R.styleable.Ui_Styleable_Widget_ListView_uiPullFraction) {
						ensurePullController();
						mPullController.setPullFraction(typedArray.getFloat(attr, PullController.PULL_FRACTION));
					} else if(attr == R.styleable.Ui_Styleable_Widget_ListView_uiPullCollapseDuration) {
						ensurePullController();
						mPullController.setPullCollapseDuration(typedArray.getInt(attr, PullController.PULL_COLLAPSE_DURATION));
					} else if(attr == R.styleable.Ui_Styleable_Widget_ListView_uiPullCollapseDelay) {
						ensurePullController();
						mPullController.setPullCollapseDelay(typedArray.getInt(attr, 0));
					} else if(attr == R.styleable.Ui_Styleable_Widget_ListView_uiLoadingFooterLayout) {
						mLoadingFooterLayoutRes = typedArray.getResourceId(attr, mLoadingFooterLayoutRes);
					}
				}// for
				
				// A TypedArray must be recycled once it has been read.
				typedArray.recycle();
			}// if
		}// if
	}// ListViewWidget(...)
	
	
	
	@Override
	public boolean onInterceptTouchEvent(@NonNull final MotionEvent event)
	{
		// PULL_ENABLED is set only by setPullEnabled, which creates the controller, so
		// mPullController is non-null here. When the controller takes the event, ListView's own
		// handling is skipped.
		return (hasPrivateFlag(PULL_ENABLED) && mPullController.shouldInterceptTouchEvent(event)) ||
		       super.onInterceptTouchEvent(event);
	}
	
	@Override
	public boolean onTouchEvent(@NonNull final MotionEvent ev)
	{
		return (hasPrivateFlag(PULL_ENABLED) && mPullController.processTouchEvent(ev)) ||
		       super.onTouchEvent(ev);
	}
	
	@Override
	public Parcelable onSaveInstanceState()
	{
		final Adapter adapter = getUnwrappedAdapter();
		final Parcelable superState;
		
		// State is wrapped in SavedState only for a StateAdapter. Otherwise the plain ListView
		// state is returned, and restore takes its first branch.
		if(adapter instanceof StateAdapter) {
			final SavedState ss = new SavedState(super.onSaveInstanceState());
			ss.adapterState = ((StateAdapter)adapter).dispatchSaveInstanceState();
			
			superState = ss;
		} else {
			superState = super.onSaveInstanceState();
		}
		
		return superState;
	}
	
	@Override
	public void onRestoreInstanceState(final Parcelable state)
	{
		if(!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
		} else {
			final SavedState ss = (SavedState)state;
			
			super.onRestoreInstanceState(ss.getSuperState());
			
			// The adapter state is handed back only if a StateAdapter is set by restore time.
			// Otherwise it is dropped.
			final Adapter adapter = getUnwrappedAdapter();
			
			if(adapter instanceof StateAdapter) {
				((StateAdapter)adapter).dispatchRestoreInstanceState(ss.adapterState);
			}
		}
	}
	
	@Override
	public void setAdapter(final ListAdapter adapter)
	{
		// A null adapter clears both the field and the list, and no loading status is dispatched.
		if(adapter == null) {
			mAdapter = null;
			super.setAdapter(null);
		} else {
			// With a transitioner, a plain adapter is wrapped in a new WidgetAdapter. An existing
			// WidgetAdapter is used as it is and given the current transitioner.
			if(mDataSetTransitioner != null) {
				if(adapter instanceof WidgetAdapter) {
					mAdapter = adapter;
					super.setAdapter(adapter);
					
					((WidgetAdapter)mAdapter).setTransitioner(mDataSetTransitioner);
				} else {
					super.setAdapter(mAdapter = new WidgetAdapter(adapter, mDataSetTransitioner));
				}
			} else {
				super.setAdapter(mAdapter = adapter);
			}
			
			// 1 = loading, 2 = idle
			dispatchLoadingStatus(isLoadingFooterVisible() ? LoadableAdapter.STATUS_LOADING_STARTED : LoadableAdapter.STATUS_LOADING_FINISHED);
		}
	}
	
	/**
	 * Same as {@link ListView#getAdapter()}.
	 *
	 * @see #setAdapter(ListAdapter)
	 */
	@Override
	public ListAdapter getAdapter()
	{
		return super.getAdapter();
	}
	
	/**
	 * Sets a {@link DataSetTransitioner} to animate adapter data changes.
	 *
	 * @param dataSetTransitioner the {@link DataSetTransitioner} for this {@link ListView}.
	 *
	 * @see #getDataSetTransitioner()
	 * @see #removeDataSetTransitioner()
	 */
	public void setDataSetTransitioner(final DataSetTransitioner dataSetTransitioner)
	{
		// A plain adapter is wrapped only when both a transitioner and an adapter exist. A null
		// transitioner leaves an existing WidgetAdapter in place with its transitioner cleared.
		mDataSetTransitioner = dataSetTransitioner;
		
		if((mDataSetTransitioner != null) && (mAdapter != null)) {
			if(!(mAdapter instanceof WidgetAdapter)) {
				super.setAdapter(mAdapter = new WidgetAdapter(mAdapter, dataSetTransitioner));
			} else {
				((WidgetAdapter)mAdapter).setTransitioner(dataSetTransitioner);
			}
		} else if(mAdapter instanceof WidgetAdapter) {
			((WidgetAdapter)mAdapter).setTransitioner(dataSetTransitioner);
		}
	}
	
	/**
	 * Returns this {@link ListView}'s {@link DataSetTransitioner}.
	 *
	 * @return this {@link ListView}'s {@link DataSetTransitioner}.
	 *
	 * @see #setDataSetTransitioner(DataSetTransitioner)
	 * @see #removeDataSetTransitioner()
	 */
	public DataSetTransitioner getDataSetTransitioner()
	{
		return mDataSetTransitioner;
	}
	
	/**
	 * Removes the existing {@link DataSetTransitioner} from this {@link ListView}.
	 *
	 * @see #setDataSetTransitioner(DataSetTransitioner)
	 * @see #getDataSetTransitioner()
	 */
	public void removeDataSetTransitioner()
	{
		// The WidgetAdapter wrapper stays set, and only its transitioner is cleared.
		mDataSetTransitioner = null;
		
		if(mAdapter instanceof WidgetAdapter) {
			((WidgetAdapter)mAdapter).setTransitioner(null);
		}
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see #getPullController()
	 */
	@Override
	public void setPullEnabled(final boolean enabled)
	{
		// Enabling creates the controller. Disabling keeps it, so its settings survive
		// re-enabling.
		setPrivateFlag(PULL_ENABLED, enabled);
		
		if(enabled) {
			ensurePullController();
		}
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see #getPullController()
	 */
	@Override
	public boolean isPullEnabled()
	{
		return hasPrivateFlag(PULL_ENABLED);
	}
	
	/**
	 * Returns view's {@link PullController}.
	 *
	 * @return view's {@link PullController}
	 */
	@Override
	public PullController getPullController()
	{
		// This creates the controller on first call, even while pull is disabled.
		ensurePullController();
		
		return mPullController;
	}
	
	/**
	 * Returns the orientation of the view. For ListViewWidget, the orientation is always {@code 0}.
	 *
	 * @return {@code 0}.
	 */
	@Override
	public int getOrientation()
	{
		return Pullable.VERTICAL;
	}
	
	/**
	 * Enables the loading footer.
	 *
	 * @param enabled <code>true</code> to enable the loading footer, <code>false</code> to disable.
	 */
	public void setLoadingFooterEnabled(final boolean enabled)
	{
		// Before API 19, ListView accepts footer views only before setAdapter. Once an adapter is
		// set, any call throws on those versions, even one that disables the footer.
		if((mAdapter != null) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)) {
			throw new IllegalStateException(
				"List view already has adapter set. Loading footer must be enabled before " + "adapter is set.");
		}
		
		if(enabled) {
			addLoadingFooter();
		} else {
			removeLoadingFooter();
		}
	}
	
	/**
	 * <p>Sets the visibility of the loading footer view. A loading footer must first be enabled
	 * by calling {@link #setLoadingFooterEnabled(boolean)}.</p>
	 * <p/>
	 * <p>If the footer is not enabled, this method has no effect.</p>
	 *
	 * @param visible <code>true</code> to show the loading footer, <code>false</code> to hide.
	 */
	@SuppressWarnings("ConstantConditions")
	public synchronized void setLoadingFooterVisible(final boolean visible)
	{
		// This has no effect until setLoadingFooterEnabled(true) has created the footer content.
		// It acts only on a real change, so listeners get one status per transition.
		if(mLoadingFooterContent != null) {
			final boolean isVisible = isLoadingFooterVisible();
			
			if(visible != isVisible) {
				mLoadingFooterContent.setVisibility(visible ? View.VISIBLE : View.GONE);
				
				final View emptyView = getEmptyView();
				final boolean viewVisible = (getVisibility() == View.VISIBLE);
				
				if(visible) {
					//
					// Make sure this view is visible.
					//
					if(!viewVisible) {
						setVisibility(View.VISIBLE);
					}
					
					//
					// Hide the empty view, if there is one.
					//
					if((emptyView != null) && (emptyView.getVisibility() == View.VISIBLE)) {
						emptyView.setVisibility(View.GONE);
					}
				} else {
					// The empty view is shown again only when there are no items and it is not
					// already visible.
					if(((mAdapter == null) || (mAdapter.getCount() == 0)) && (emptyView != null) &&
					   (emptyView.getVisibility() != View.VISIBLE)) {
						//
						// If the empty view hasn't been shown yet and
						// there are no items, then we can show the empty view.
						//
						emptyView.setVisibility(View.VISIBLE);
					}
				}
				
				//
				// Notify anyone listening for loading status changes (1 = loading, 2 = idle).
				//
				dispatchLoadingStatus(visible ? LoadableAdapter.STATUS_LOADING_STARTED : LoadableAdapter.STATUS_LOADING_FINISHED);
			}
		}
	}
	
	/**
	 * Returns whether the loading footer view is visible.
	 *
	 * @return <code>true</code> if the loading footer view is visible, <code>false</code> if not.
	 */
	public synchronized boolean isLoadingFooterVisible()
	{
		return ((mLoadingFooterContent != null) && (mLoadingFooterContent.getVisibility() == View.VISIBLE));
	}
	
	/**
	 * Returns the loading footer view.
	 *
	 * @return the loading footer view, or <code>null</code>.
	 */
	public View getLoadingFooterView()
	{
		return mLoadingFooterContent;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFractionX(final float fx)
	{
		// Example: left 10, width 200 and fx 0.5 give X = 110. The fixed -9999 is used while no
		// width is known.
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
		// onPressed runs only on the unpressed-to-pressed edge. onReleased runs only on the
		// pressed-to-unpressed edge.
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
	 * WidgetAdapter transitions are disallowed from onMeasure until the following onLayout
	 * completes.
	 */
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		//
		// Disable data set transitions while measuring.
		//
		allowDataSetTransitions(false);
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b)
	{
		super.onLayout(changed, l, t, r, b);
		
		//
		// Allow data set transitions again once laid out.
		//
		allowDataSetTransitions(true);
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
	
	/**
	 * Over-scroll reaches the pull controller only while pull is enabled.
	 */
	@Override
	protected void onOverScrolled(final int scrollX, final int scrollY, final boolean clampedX, final boolean clampedY)
	{
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		
		if(hasPrivateFlag(PULL_ENABLED)) {
			mPullController.dispatchOverScroll(scrollX, scrollY, clampedX, clampedY);
		}
	}
	
	
	private void addLoadingFooter()
	{
		// The footer is built once and reused across enable and disable cycles.
		if(mLoadingFooter == null) {
			mLoadingFooter = createLoadingFooter();
			mLoadingFooterContent = mLoadingFooter.getChildAt(0);
			
			// The content starts hidden, so isLoadingFooterVisible is false right after enabling.
			if(mLoadingFooterContent != null) {
				//
				// Make sure the loading view is initially hidden.
				//
				mLoadingFooterContent.setVisibility(View.GONE);
			}
		}
		
		// Passing false makes the footer non-selectable, so it takes no list clicks or selection.
		addFooterView(mLoadingFooter, null, false);
	}
	
	private void removeLoadingFooter()
	{
		if(mLoadingFooter != null) {
			removeFooterView(mLoadingFooter);
		}
	}
	
	private FrameLayout createLoadingFooter()
	{
		final Context context = getContext();
		
		final FrameLayout container = new FrameLayout(context);
		// Rows and footers inside a list need AbsListView.LayoutParams.
		container.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		//Is there a user-specified loading thumb?
		if(mLoadingFooterLayoutRes > 0) {
			final LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The container is used only for layout params during inflation, and the view is then
			// added by hand. A null result falls through to the built-in progress footer.
			final View loadThumb = inflater.inflate(mLoadingFooterLayoutRes, container, false);
			
			if(loadThumb != null) {
				container.addView(loadThumb);
				
				return container;
			}
		}
		
		// The default footer is a progress bar centred in a frame styled by
		// uiLoadingFooterViewStyle.
		final FrameLayout footer = new FrameLayout(context, null, R.attr.uiLoadingFooterViewStyle);
		
		final ProgressBar progress = new ProgressBarWidget(context, null, R.attr.uiLoadingFooterProgressBarStyle);
		final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
		                                                                     LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		footer.addView(progress, params);
		
		container.addView(footer,
		                  new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		
		return container;
	}
	
	private Adapter getUnwrappedAdapter()
	{
		return (mAdapter instanceof WidgetAdapter) ? ((WidgetAdapter)mAdapter).getWrappedAdapter() : mAdapter;
	}
	
	private void allowDataSetTransitions(final boolean allow)
	{
		if(mAdapter instanceof WidgetAdapter) {
			((WidgetAdapter)mAdapter).setTransitionsAllowed(allow);
		}
	}
	
	/**
	 * The status reaches a LoadableAdapter whether it was set directly or wrapped in a
	 * WidgetAdapter.
	 */
	private void dispatchLoadingStatus(final int loadingStatus)
	{
		final Adapter adapter = getUnwrappedAdapter();
		
		if(adapter instanceof LoadableAdapter) {
			((LoadableAdapter)adapter).dispatchLoadingStatus(loadingStatus);
		}
	}
	
	private void ensurePullController()
	{
		if(mPullController == null) {
			mPullController = new PullController(this);
		}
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
	
	
	
	/**
	 * This is written as the ListView state followed by the adapter state. The Parcel constructor
	 * must read in that same order.
	 */
	static class SavedState extends BaseSavedState
	{
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>()
		{
			@Override
			public SavedState createFromParcel(final Parcel source)
			{
				return new SavedState(source);
			}
			
			@Override
			public SavedState[] newArray(final int size)
			{
				return new SavedState[size];
			}
		};
		
		
		
		/**
		 * {@link StateAdapter}'s {@link Parcelable}.
		 */
		private Parcelable adapterState = null;
		
		
		
		SavedState(final Parcel in)
		{
			super(in);
			
			// This is read after super(in) to match the order in writeToParcel.
			adapterState = in.readParcelable(SavedState.class.getClassLoader());
		}
		
		SavedState(final Parcelable superState)
		{
			super(superState);
		}
		
		
		
		@Override
		public void writeToParcel(@NonNull final Parcel out, final int flags)
		{
			super.writeToParcel(out, flags);
			
			out.writeParcelable(adapterState, flags);
		}
	}// class SavedState
}
