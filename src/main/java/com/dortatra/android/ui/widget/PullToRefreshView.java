package com.dortatra.android.ui.widget;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dortatra.android.ui.PullController;
import com.dortatra.android.ui.R;
import com.dortatra.android.ui.graphics.drawable.IndeterminateProgressDrawable;
import com.dortatra.android.ui.graphics.drawable.ProgressDrawable;

/**
 * This class represents pull to refresh view. 
 * <br>On total pull progress widget switches into {@link State#REFRESHING} state and the pull
 * gets collapsed. 
 * In this state widget runs indeterminate animation which is stopped when refresh finishes.
 * <p>
 * Can be tested for pull state, running refresh and provides callbacks how pull and refresh operations progress.
 * Also there is an ability to set custom content view as pull's title view.
 * </p>
 */
public class PullToRefreshView extends FrameLayoutWidget
                               implements PullController.OnPullListener {  

  /**
   * Progress modes indicate how of progress changes.
   */
  public enum ProgressMode {

    /**
     * Progress updates as size of the one progress bar.
     */
    SINGLE,

    /**
     * Progress updates as size of the two progress bars from the 
     * container center toward their left and right edges.
     */
    SPLIT
  }
  
  /**
   * Class represents refresh view states.
   */
  static enum State {    
    /** Pull to refresh view waits for the user interraction. */
    IDLE,
    /** User starts to pull the pull to refresh view. */
    PULLING,
    /** Pull to refresh view runs refresh operation. */
    REFRESHING
  }
  
  /**
   * Interface definition for a callback to be invoked then progress changed.
   */
  public static interface ProgressCallback {
    void onProgressChanged(PullToRefreshView view, float progress);
  }
  
  /**
   * PullToRefresh callback is invoked when some of event occured:
   * 1) The refresh started.
   * 2) Pull animation started.
   * 3) Pull animation completed.
   */
  public static interface PullToRefreshCallback {  
    void onStartRefresh(PullToRefreshView view);
    
    void onPullStarted(PullToRefreshView view);

    void onPullCollapsed(PullToRefreshView view);
  }
  
  /**
   * ActionBar callbacks are called during processing when PullToRefreshView invokes ActionBar modifying.
   */
  public static interface ActionBarCallback {    
    void onInsertIntoActionBar(ActionBar ab, PullToRefreshView pullToRefresh);
    
    void onInsertedIntoActionBar(ActionBar ab, PullToRefreshView pullToRefresh);
    
    void onRemoveFromActionBar(ActionBar ab, PullToRefreshView pullToRefresh);

    void onRemovedFromActionBar(ActionBar ab, PullToRefreshView pullToRefresh);
  }
  
  private Context mContext;
  private Resources mResources;
  /**
   * A single rect reused for both drawables' bounds and for invalidation. Callers get this
   * instance, not a copy.
   */
  private final Rect PROGRESS_BAR_RECT = new Rect();
  private ProgressDrawable mPullProgress = new ProgressDrawable();
  private IndeterminateProgressDrawable mIndeterminateProgress = new IndeterminateProgressDrawable();
  private ProgressMode mProgressMode = ProgressMode.SPLIT;
  private State mState = State.IDLE;
  /**
   * Starts as the pull progress drawable's own color, so only a different color is applied.
   */
  private int mPullProgressColor = mPullProgress.getProgressColor();
  /**
   * -1 means no drawable resource has been applied. Setting the same id again is ignored.
   */
  private int mPullProgressRes= -1;
  private TextView mTitleView;  
  private PullToRefreshCallback mCallback;
  private View mCustomView;
  private int mProgressThickness;
  private float mProgress;
  /**
   * Read from the theme's actionBarSize and left at 0 when it cannot be read.
   */
  private int mActionBarSize = 0;
  private ProgressCallback mProgressCallback;
  private boolean mAttachedToWindow = false;
  /**
   * Until the first layout, updateProgressBarRect leaves the rect and bounds untouched.
   */
  private boolean mLayouted = false;
  /**
   * Set when thickness, mode or layout change, and cleared once the rect has been recomputed.
   */
  private boolean mUpdateRect = true;
  
  public PullToRefreshView(Context context) {
    this(context, null);
  }
  
  public PullToRefreshView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.uiPullToRefreshViewStyle);
  }
  
  public PullToRefreshView(Context context, AttributeSet attrs,
                           int defStyle) {
    super(context, attrs, defStyle);
    
    mContext = context;
    mResources = context.getResources();
    
    // Create and set title view for the base state.
    mTitleView = new TextView(context, null, android.R.attr.titleTextStyle);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    mTitleView.setGravity(Gravity.CENTER);
    addView(mTitleView, params);
    setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    
    // Setup defaults.
    setProgressThickness((int) (4f * mResources.getDisplayMetrics().density));
    
    // Set initial state.
    switchState(State.IDLE);
    
    // Retrieve custom attributes.
    Resources.Theme theme = context.getTheme();
    if (theme != null) {
      final TypedArray arr = context.getTheme().obtainStyledAttributes(
          attrs, R.styleable.Ui_Styleable_Widget_PullToRefreshView, defStyle, 0);
      if (arr != null) {
        final int indexCount = arr.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
          final int index = arr.getIndex(i);
          if (index == R.styleable.Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressMode) {
            // The integer is used as an ordinal, so it must be 0 (SINGLE) or 1 (SPLIT). Any other
            // value throws.
            setProgressMode(ProgressMode.values()[
                arr.getInteger(index, mProgressMode.ordinal())]);
          }
          else if (index == R.styleable.Ui_Styleable_Widget_PullToRefreshView_uiProgressThickness) {
            setProgressThickness(arr.getDimensionPixelSize(index, mProgressThickness));
          }
          else if (index == R.styleable.Ui_Styleable_Widget_PullToRefreshView_android_progressDrawable) {
            // A resource reference wins. Otherwise the value is read as a plain color.
            int resId = arr.getResourceId(index, -1);
            if (resId != -1)
              setPullProgressDrawable(resId);
            else
              setPullProgressColor(arr.getColor(index, mPullProgressColor));
          }
          else if (index == R.styleable.Ui_Styleable_Widget_PullToRefreshView_android_indeterminateDrawable) {
            int id = arr.getResourceId(index, -1);
            // Only a plain color is used. A drawable resource reference is ignored here.
            if (id == -1)
              mIndeterminateProgress.setSingleColor(arr.getColor(index, 0));
          }
          else if (index == R.styleable.Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressColors) {
            int id = arr.getResourceId(index, -1);
            if (id != -1)
              setIndeterminateProgressColors(mResources.getIntArray(id));
          }
          else if (index == R.styleable.Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressBlockWidth) {
            mIndeterminateProgress.setProgressBlockWidthFraction(arr.getFloat(index, IndeterminateProgressDrawable.PROGRESS_BLOCK_WIDTH_FRACTION));
          }
          else if (index == R.styleable.Ui_Styleable_Widget_PullToRefreshView_uiIndeterminateProgressSpeed) {
            // The speed attribute is scaled by density, for example 100 at density 2 gives 200.
            mIndeterminateProgress.setProgressSpeed(arr.getFloat(index, IndeterminateProgressDrawable.PROGRESS_SPEED) *
                                                    mResources.getDisplayMetrics().density);
          }
        }
        
        arr.recycle();
        
        // Retrieve actionBarSize attribute.
        final TypedArray arr2 = theme.obtainStyledAttributes(
            new int[] { android.R.attr.actionBarSize });
        if (arr2 != null) {
          mActionBarSize = arr2.getDimensionPixelSize(0, mActionBarSize);
          arr2.recycle();
        }
      }
    }
    
    // Lets the drawable invalidate this view. It works together with verifyDrawable below.
    mIndeterminateProgress.setCallback(this);
  }
  
  /**
   * Finishes the running refresh.
   */
  public void dispatchRefreshFinished() {
    // Refresh is over, reset to the initial state.
    exitIndeterminateMode();
    // Goes back to IDLE with progress 0 and stops the indeterminate animation without
    // stopImmediate.
    invalidateProgress();    
  }
  
  @Override
  public void onPullCollapsed() {
    // Pull collapsed.
    if (mState == State.PULLING)
      switchState(State.IDLE);
    
    // Dispatched on every collapse, including one after refresh started, when the state stays
    // REFRESHING.
    dispatchPullCollapsed();
  }

  @Override
  public void onPullStarted(PullController.Pull pull) {
    // Pull started. Set mode to the pulling, unless a refresh is still running.
    if (mState != State.REFRESHING)
      mState = State.PULLING; 
    dispatchPullStarted();
  }

  @Override
  public void onPullReleased(PullController.Pull pull) {
  }

  @Override
  public void onPull(PullController.Pull pull, float progress) {
    // True only when progress reached 1.0. At that point the state is already REFRESHING before
    // the pull collapses and the refresh is announced. A pull during a running refresh is ignored.
    if (mState != State.REFRESHING && setProgressInner(progress)) {
      // 1.0 reached pull to refresh view enters the refreshing(indeterminate) mode:
      // disable pull by collapsing and dispatch refresh started.
      pull.collapse();
      dispatchStartRefresh();
    }
  }
  
  public void setPullToRefreshCallback(PullToRefreshCallback callback) {
    mCallback = callback;
  }
  
  public void removePullToRefreshCallback() {
    mCallback = null;
  }
  
  public void setProgressCallback(ProgressCallback callback) {
    mProgressCallback = callback;
  }
  
  public void removeProgressCallback() {
    mProgressCallback = null;
  }
  
  public void setProgress(float progress) {
    // Values outside 0..1 are ignored. Exactly 1.0 enters REFRESHING, but this path neither
    // collapses a pull nor dispatches onStartRefresh.
    if (progress >= 0 && progress <= 1.0f)
      setProgressInner(progress);
  }
  
  public float getProgress() {
    return mProgress;
  }
  
  /**
   * Sets progress mode.
   */
  public void setProgressMode(ProgressMode mode) {
    if (mode != mProgressMode) {
      mProgressMode = mode;
      // Forces the rect update so that the new directions are applied. Before the first layout
      // they are applied in onLayout.
      mUpdateRect = true;
      
      // Update progress directions.
      updateProgressBarRect(true);
      // Invalidate automatically.
      invalidateProgress();
    }
  }
  
  /**
   * Returns progress mode.
   */
  public ProgressMode getProgressMode() {
    return mProgressMode;
  }
  
  /**
   * Returns true if pull to refresh view is refreshing,
   * false otherwise.
   */
  public boolean isRefreshRunning() {
    return mState == State.REFRESHING;
  }
  
  /**
   * Returns true if pull to refresh is in progress.
   */
  public boolean isPullInProgress() {
    return mState == State.PULLING;
  }
  
  /**
   * Inflates custom view into the pull to refresh base view.
   * @see #setCustomView(View)
   */
  public void setCustomView(int resId) {
    final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                                     Context.LAYOUT_INFLATER_SERVICE);
    if (inflater != null)
      setCustomView(inflater.inflate(resId, this, false));
  }
  
  /**
   * Use this method to set some custom view into the base view.
   */
  public void setCustomView(View view) {
    if (mCustomView != null)
      removeView(mCustomView);
    mCustomView = view;
    // The custom view fills this view and takes the title view's place.
    if (mCustomView != null)
      addView(mCustomView, new FrameLayout.LayoutParams(
                                  ViewGroup.LayoutParams.MATCH_PARENT, 
                                  ViewGroup.LayoutParams.MATCH_PARENT));
    mTitleView.setVisibility(mCustomView != null ? GONE : VISIBLE);
  }
  
  /**
   * @return The custom view.
   */
  public View getCustomView() {
    return mCustomView;
  }
  
  /**
   * Sets a new title
   */
  public void setTitle(int resId) {
    // The title view is always updated. A custom TextView gets the same text.
    if (mCustomView instanceof TextView)
      ((TextView) mCustomView).setText(resId);
    mTitleView.setText(resId);
  }
  
  /**
   * Sets a new title
   */
  public void setTitle(CharSequence text) {
    if (mCustomView instanceof TextView)
      ((TextView) mCustomView).setText(text);
    mTitleView.setText(text);
  }
  
  /**
   * @param progressThickness in pixels.
   */
  public void setProgressThickness(int progressThickness) {
    // Values that are zero, negative or unchanged are ignored.
    if (progressThickness > 0 && progressThickness != mProgressThickness) {
      mProgressThickness = progressThickness;
      mUpdateRect = true;
      
      invalidateProgress();
    }
  }
  
  /**
   * @return in pixels.
   */
  public int getProgressThickness() {
    return mProgressThickness;
  }
  
  /**
   * @param color is a single color int.
   */
  public void setPullProgressColor(int color) {
    if (mPullProgressColor != color) {
      mPullProgressColor = color;
      if (mPullProgress != null) {
        mPullProgress.setProgressColor(color);
        invalidateProgress();
      }
      else {
        mPullProgressColor = color;
        setPullProgressDrawable(new ColorDrawable(color));
      }
    }
  }

  /**
   * @param resId is a drawable resource id.
   */
  public void setPullProgressDrawable(int resId) {
    if (resId > 0 && resId != mPullProgressRes) {
      // Zero or negative ids, and the id already applied, are ignored.
      setPullProgressDrawable(mResources.getDrawable(mPullProgressRes = resId));
    }
  }

  /**
   * @param progress can not be null.
   */
  public void setPullProgressDrawable(Drawable progress) {
    if (progress == null)
      throw new NullPointerException("Pull progress drawable can not be null.");

    // A ColorDrawable is first rendered into a 1x1 bitmap and wrapped as a BitmapDrawable.
    mPullProgress = ProgressDrawable.wrap(progress instanceof ColorDrawable ? 
                                 createDrawableFromColorDrawable((ColorDrawable) progress) : progress);
    // The new drawable takes the current bounds and direction. Before the first layout they are
    // applied in onLayout.
    mUpdateRect = true;
    updateProgressBarRect(true);
    invalidateProgress();
  }
  
  /**
   * Sets the colors used in the indeterminate progress mode.
   */
  public void setIndeterminateProgressColors(int[] colors) {
    mIndeterminateProgress.setColors(colors);
  }
  
  /**
   * Returns the colors used in the indeterminate progress mode.
   */
  public int[] getIndeterminateProgressColors() {
    return mIndeterminateProgress.getColors();
  }
  
  @Override
  protected boolean verifyDrawable(Drawable who) {
    // Accepts the indeterminate drawable so that its invalidations redraw this view.
    return super.verifyDrawable(who) || who.equals(mIndeterminateProgress);
  }
  
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    
    // Pull to refresh is attached to the window.
    mAttachedToWindow = true;
  }
  
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // We have layouted.    
    mLayouted = true;
    // Every layout recomputes bounds and directions, so the bar follows size changes.
    mUpdateRect = true;
    updateProgressBarRect(true);
  }
    
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // IDLE draws no progress.
    switch (mState) {
      case PULLING:
        mPullProgress.draw(canvas);
      break;
      
      case REFRESHING:
        mIndeterminateProgress.draw(canvas);
      break;
    }
  }

  @Override
  protected void onPressed() {
    // Empty by default.
  }
  
  @Override
  protected void onReleased() {
    // Empty by default.
  }
  
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    
    // Pull to refresh detached from the window.
    mAttachedToWindow = false;
    
    // Stops the animation at once. The state stays REFRESHING.
    if (mState == State.REFRESHING)
      mIndeterminateProgress.stopImmediate();
  }
  
  private boolean setProgressInner(float progress) {
    boolean indeterminate = false;

    // An unchanged value does nothing. A value of 1.0 or more is not stored here, because
    // switchState sets it to 1.0.
    if (progress != mProgress) {
      if (progress >= 1.0f)
        indeterminate = true;
      
      if (indeterminate)
        enterIndeterminateMode();
      else {
        // Update internal progress.
        mProgress = progress;
        
        // Update progress wuth the calculated value.
        invalidateProgress();
      }
    }
    
    return indeterminate;
  }
  
  private void invalidateProgress() {
    // While detached, progress is still stored, but neither the drawable, the callback nor
    // invalidation is touched.
    if (mAttachedToWindow) {
      switch (mState) {
        case PULLING:
          // The progress callback fires only while PULLING.
          mPullProgress.setProgress(mProgress);
          dispatchProgressChanged(mProgress);
        break;
        
        default:
        break;
      }
      
      invalidate(updateProgressBarRect(false));
    }
  }
  
  private void dispatchStartRefresh() {
    if (mCallback != null)
      mCallback.onStartRefresh(this);
  }
  
  private void dispatchPullStarted() {
    if (mCallback != null)
      mCallback.onPullStarted(this);
  }
  
  private void dispatchPullCollapsed() {
    if (mCallback != null)
      mCallback.onPullCollapsed(this);
  }
  
  private void dispatchProgressChanged(float progress) {
    if (mProgressCallback != null)
      mProgressCallback.onProgressChanged(this, progress);
  }
  
  private Rect updateProgressBarRect(boolean progressModeUpdated) {
    if (mLayouted && mUpdateRect) {
      // A strip as tall as the thickness along the bottom edge, in this view's own coordinates.
      // Example: width 1080, height 168 and thickness 8 give (0, 160, 1080, 168).
      final int rectTop = getHeight();
      PROGRESS_BAR_RECT.set(0, rectTop - mProgressThickness, getWidth(), rectTop);
      mPullProgress.setBounds(PROGRESS_BAR_RECT);  
      mIndeterminateProgress.setBounds(PROGRESS_BAR_RECT);
      
      // Directions are reassigned only when requested. Thickness changes alone update just the
      // bounds.
      if (progressModeUpdated)
        switch (mProgressMode) {
          case SINGLE:            
            mPullProgress.setProgressDirection(ProgressDrawable.ProgressDirection.TO_RIGHT);
            mIndeterminateProgress.setProgressDirection(ProgressDrawable.ProgressDirection.TO_RIGHT);
          break;
          case SPLIT:
            mPullProgress.setProgressDirection(ProgressDrawable.ProgressDirection.FROM_CENTER);
            mIndeterminateProgress.setProgressDirection(ProgressDrawable.ProgressDirection.FROM_CENTER);
          break;
        }
      
      mUpdateRect = false;
    }

    return PROGRESS_BAR_RECT;
  }
  
  private void switchState(State state) {
    // PULLING leaves progress unchanged.
    mState = state;
    
    // Update progress.
    switch (mState) {
      case IDLE:
        mProgress = 0f;
      break;
      
      case REFRESHING:
        mProgress = 1.f;
      break;
    }
  }
  
  private Drawable createDrawableFromColorDrawable(ColorDrawable colorDrawable) {    
    // One pixel is enough to hold a single color.
    final Bitmap bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bmp);
    colorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    colorDrawable.draw(canvas);
    
    return new BitmapDrawable(mResources, bmp);
  }
  
  /** 
   * Switches view to the indeterminate surface.
   */
  private void enterIndeterminateMode() {
    switchState(State.REFRESHING);
    // Stops immediately first, so the animation restarts from its beginning.
    mIndeterminateProgress.stopImmediate();
    mIndeterminateProgress.start();
  }
  
  private void exitIndeterminateMode() {
    switchState(State.IDLE);
    mIndeterminateProgress.stop();
  }
}
