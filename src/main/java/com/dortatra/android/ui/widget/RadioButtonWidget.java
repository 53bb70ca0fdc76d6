package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * RadioButton widget.
 * 
 * @see Widget
 */
public class RadioButtonWidget extends RadioButton
                               implements Widget {

  /** Flag allowing default selection handling. */
  private static final int PFLAG_ALLOW_DEFAULT_SELECTION = 1;

  private int mPrivateFlags;
  private WidgetSizeAnimator mSizeAnimator;

  /** Cached width of this widget. */
  private int mWidth;
  /** Cached height of this widget. */
  private int mHeight;
  
  public RadioButtonWidget(Context context) {
    this(context, null);
  }

  public RadioButtonWidget(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.radioButtonStyle);
  }
  
  public RadioButtonWidget(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Default selection handling starts enabled.
    mPrivateFlags = PFLAG_ALLOW_DEFAULT_SELECTION;
  }
  
  @Override
  public void setFractionX(float coefX) {
    // Example: with left 10, cached width 200 and coef 0.5, x becomes 110. Before a size is known,
    // the view is moved to -9999.
    setX(mWidth > 0 ? getLeft() + mWidth * coefX : OUT_OF_SCREEN_FRACTION);
  }
  
  @Override 
  public float getFractionX() {
    // Returns 0 until a positive width has been cached.
    return (mWidth > 0 ? (getX() - getLeft()) / mWidth : 0);
  }
  
  @Override
  public void setFractionY(float coefY) {
    setY(mHeight > 0 ? getTop() + mHeight * coefY : OUT_OF_SCREEN_FRACTION);
  }
  
  @Override
  public float getFractionY() {
    return (mHeight > 0 ? (getY() - getTop()) / mHeight : 0);
  }
  
  @Override 
  public void setPressed(boolean pressed) {
    final boolean state = isPressed();
    // onPressed runs only on the change to pressed, onReleased only on the change to not pressed.
    // Both run before super updates the state.
    if (!state && pressed)
      onPressed();
    else if (state && !pressed)
      onReleased();
    
    super.setPressed(pressed);
  }
  
  @Override
  public void setSelected(boolean selected) {    
    // Ignored while default selection is disallowed. setSelectionState always applies.
    if ((mPrivateFlags & PFLAG_ALLOW_DEFAULT_SELECTION) != 0)
      setSelectionState(selected);
  }
  
  @Override
  public void setSelectionState(boolean selected) {
    super.setSelected(selected);
  }

  @Override
  public void setAllowDefaultSelection(boolean allow) {
    updatePrivateFlags(PFLAG_ALLOW_DEFAULT_SELECTION, allow);
  }
  
  @Override
  public boolean allowsDefaultSelection() {
    return (mPrivateFlags & PFLAG_ALLOW_DEFAULT_SELECTION) != 0;
  }
    
  @NonNull
  @Override
  public WidgetSizeAnimator animateSize() {
    // Created on first call and reused afterwards.
    return mSizeAnimator != null ? mSizeAnimator
                                 : (mSizeAnimator = new WidgetSizeAnimator(this));
  }
  
  protected void onPressed() {
    // Empty by default.
  }
  
  protected void onReleased() {
    // Empty by default.
  }
  
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    
    // Cache widget dimensions.
    mWidth = w;
    mHeight = h;
  }
  
  /**
   * Updates flags states in the private flags field.
   */
  private void updatePrivateFlags(int flags, boolean enable) {
    // Only the given bits change.
    if (enable)
      mPrivateFlags |= flags;
    else
      mPrivateFlags &= ~flags;
  }
}
