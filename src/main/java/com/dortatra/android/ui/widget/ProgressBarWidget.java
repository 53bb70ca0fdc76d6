/*
 * A ProgressBar that acts as a Widget: at construction it tints its indeterminate drawable from
 * the android color attribute, it exposes its position as fractions of its own cached size for
 * animation, and a private flag can stop setSelected from changing selection. The fraction setters
 * depend on onSizeChanged having cached the size; until then they move the view to
 * OUT_OF_SCREEN_FRACTION.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dortatra.android.ui.R;
import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * ProgressBar widget.
 * 
 * @see Widget
 */
public class ProgressBarWidget extends ProgressBar
                               implements Widget {

  /** Flag allowing default selection handling. */
  private static final int PFLAG_ALLOW_DEFAULT_SELECTION = 1;

  /**
   * Bit flags; PFLAG_ALLOW_DEFAULT_SELECTION is set by the constructor.
   */
  private int mPrivateFlags;
  /**
   * Created on the first animateSize call and reused afterwards.
   */
  private WidgetSizeAnimator mSizeAnimator;
  
  /** Cached width of this widget. */
  private int mWidth;
  /** Cached height of this widget. */
  private int mHeight;
  
  public ProgressBarWidget(Context context) {
    this(context, null);
  }

  public ProgressBarWidget(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.progressBarStyle);
  }  
  
  public ProgressBarWidget(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    mPrivateFlags = PFLAG_ALLOW_DEFAULT_SELECTION;
    
    Resources.Theme theme = context.getTheme();
    if (theme != null) {
      // Only android color is requested, resolved against the passed attributes and defStyle.
      final TypedArray arr = context.getTheme().obtainStyledAttributes(
          attrs, new int[] { android.R.attr.color }, defStyle, 0);
      if (arr != null) {
        final int count = arr.getIndexCount();
        for (int i = 0; i < count; i++) {
          final int index = arr.getIndex(i);

          // The color multiplies the indeterminate drawable's own pixels; if there is no such
          // drawable, nothing is tinted.
          if (index == R.styleable.Ui_Styleable_Widget_ProgressBar_android_color) {
            Drawable drw = getIndeterminateDrawable();
            if (drw != null)
              drw.setColorFilter(arr.getColor(index, 0), PorterDuff.Mode.MULTIPLY);
          }
        }

        // The TypedArray must not be read after recycle.
        arr.recycle();
      }
    }
  }
  
  @Override
  public void setFractionX(float coefX) {
    // Example: left 40, width 200, coefX 0.5 gives x = 40 + 100 = 140.
    setX(mWidth > 0 ? getLeft() + mWidth * coefX : OUT_OF_SCREEN_FRACTION);
  }
  
  @Override 
  public float getFractionX() {
    // Inverse of setFractionX: x 140, left 40, width 200 give 0.5; 0 while no width is cached.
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
    // onPressed runs only on the change from not pressed to pressed, onReleased only on the
    // change from pressed to not pressed. Both hooks run before super, so
    // isPressed() still reports the old state inside them.
    final boolean state = isPressed();
    if (!state && pressed)
      onPressed();
    else if (state && !pressed)
      onReleased();
    
    super.setPressed(pressed);
  }

  protected void onPressed() {
    // Empty by default.
  }
  
  protected void onReleased() {
    // Empty by default.
  }
  
  @Override
  public void setSelected(boolean selected) {
    // With the flag cleared, setSelected is ignored, while setSelectionState still changes the
    // selection directly.
    if ((mPrivateFlags & PFLAG_ALLOW_DEFAULT_SELECTION) != 0)
      setSelectionState(selected);    
  }
  
  @Override
  public void setSelectionState(boolean selected) {
    super.setSelected(selected);
  }
  
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    
    // Cache widget dimensions.
    mWidth = w;
    // Both stay 0 until the first size change, which is what the fraction methods test.
    mHeight = h;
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
    // Every call returns the same animator instance.
    return mSizeAnimator != null ? mSizeAnimator
                                 : (mSizeAnimator = new WidgetSizeAnimator(this));
  }
  
  /**
   * Updates flags states in the private flags field.
   */
  private void updatePrivateFlags(int flags, boolean enable) {
    // Sets or clears only the given bits and leaves the other bits as they were.
    if (enable)
      mPrivateFlags |= flags;
    else
      mPrivateFlags &= ~flags;
  }
}
