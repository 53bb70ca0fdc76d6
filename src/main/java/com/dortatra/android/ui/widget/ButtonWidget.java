/*
 * Gives a Button the shared widget behaviour plus a press effect. When the effect is enabled, a
 * press shrinks the button with a scale animation, a release scales it back to 1, and an optional
 * listener hears each press. Depth, duration and the enabled and symmetric bits are plain fields
 * that onPressed and onReleased read at each state change, so new settings apply from the next
 * press. The width and height stored in onSizeChanged feed both the fraction methods and the
 * symmetric scale.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.Button;

import com.dortatra.android.ui.WidgetSizeAnimator;

@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public class ButtonWidget extends Button implements Widget, Pressable {

  private Pressable.OnPressListener mPressListener;
  private WidgetSizeAnimator mSizeAnimator;

  /** Depth of the fake 3D view-like pressed effect. */
  private float mPressedEffectDepth = PRESSED_EFFECT_DEPTH;

  /** Duration of the pressed effect. */
  private int mPressedEffectDuration = PRESSED_EFFECT_DURATION;

  /**
   * Bit 1: default selection allowed, bit 2: pressed effect enabled,
   * bit 4: symmetric pressed effect.
   */
  private int mPrivateFlags;
  private int mWidth, mHeight;

  public ButtonWidget(Context context) {
    this(context, null);
  }

  public ButtonWidget(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.buttonStyle);
  }

  public ButtonWidget(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    // The effect itself stays off until setPressedEffectEnabled(true); only selection and symmetry
    // start on.
    mPrivateFlags =
        PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION // Default selection enabled by default
        | PrivateFlags.PFLAG_PRESSED_EFFECT_SYMMETRIC; // Symmetric pressed effect by default
  }

  @Override
  public void setPressedEffectEnabled(boolean enabled) {
    updatePrivateFlags(PrivateFlags.PFLAG_PRESSED_EFFECT_ENABLED, enabled);
  }

  @Override
  public boolean isPressedEffectEnabled() {
    return (mPrivateFlags & PrivateFlags.PFLAG_PRESSED_EFFECT_ENABLED) != 0;
  }

  @Override
  public void setPressedEffectDepth(float depth) {
    // Values outside 0 to 1, and NaN, fail this test and leave the old depth in place.
    if (depth >= 0 && depth <= 1) {
      mPressedEffectDepth = depth;
    }
  }

  @Override
  public float getPressedEffectDepth() {
    return mPressedEffectDepth;
  }

  @Override
  public void setPressedEffectSymmetric(boolean symmetric) {
    updatePrivateFlags(PrivateFlags.PFLAG_PRESSED_EFFECT_SYMMETRIC, symmetric);
  }

  @Override
  public boolean isPressedEffectSymmetric() {
    return (mPrivateFlags & PrivateFlags.PFLAG_PRESSED_EFFECT_SYMMETRIC) != 0;
  }

  /**
   * Set the duration of the pressed effect.
   * <p>
   * The duration must be >= 0.
   * </p>
   *
   * @param pressedEffectDuration The duration.
   */
  @Override
  public void setPressedEffectDuration(int pressedEffectDuration) {
    // A negative duration is ignored and the previous one kept.
    if (pressedEffectDuration >= 0) {
      mPressedEffectDuration = pressedEffectDuration;
    }
  }

  @Override
  public int getPressedEffectDuration() {
    return mPressedEffectDuration;
  }

  /**
   * Register a callback to be invoked when this button has been pressed.
   *
   * @param listener The callback that will be invoked.
   */
  public void setOnPressListener(Pressable.OnPressListener listener) {
    // Replaces any earlier listener; null removes it. It is called on press only, never on
    // release.
    mPressListener = listener;
  }

  @Override
  public void setFractionX(float fraction) {
    // Width 120, left 0 and fraction 1 put x at 120, one width to the right. Before the first
    // layout the view goes to OUT_OF_SCREEN_FRACTION.
    this.setX(mWidth > 0 ? getLeft() + (mWidth * fraction) : OUT_OF_SCREEN_FRACTION);
  }

  @Override
  public float getFractionX() {
    return mWidth > 0 ? (getX() - getLeft()) / mWidth : 0;
  }

  @Override
  public void setFractionY(float fraction) {
    this.setY(mHeight > 0 ? getTop() + (mHeight * fraction) : OUT_OF_SCREEN_FRACTION);
  }

  @Override
  public float getFractionY() {
    return mHeight > 0 ? (getY() - getTop()) / mHeight : 0;
  }

  @Override
  public void setPressed(boolean pressed) {
    // Read before super.setPressed, so the effect and listener run once per actual press and once
    // per actual release, not on repeated calls with the same value.
    boolean isPressed = isPressed();
    if (!isPressed && pressed) {
      onPressed();
    } else if (isPressed && !pressed) {
      onReleased();
    }

    super.setPressed(pressed);
  }

  @Override
  public void setSelected(boolean selected) {
    // While the flag is clear, outside selection is ignored; setSelectionState bypasses this
    // check.
    if ((mPrivateFlags & PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION) != 0) {
      setSelectionState(selected);
    }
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
    return (mPrivateFlags & PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION) != 0;
  }

  @NonNull
  @Override
  public WidgetSizeAnimator animateSize() {
    // Lazy initialization
    if (mSizeAnimator != null) {
      return mSizeAnimator;
    }

    // Created on the first call and returned on every later one.
    mSizeAnimator = new WidgetSizeAnimator(this);
    return mSizeAnimator;
  }

  /**
   * Callback method invoked when this view is recognized as pressed (via
   * {@link #isPressed()}).
   */
  protected void onPressed() {
    if ((mPrivateFlags & PrivateFlags.PFLAG_PRESSED_EFFECT_ENABLED) != 0) {
      // scaleXBy and scaleYBy subtract from the current scale. In symmetric mode X shrinks by
      // depth times height over width, so both axes lose the same pixels. Depth 0.1 on a 200 by
      // 100 button takes 0.05 off X and 0.1 off Y, 10 px each.
      this.animate()
          .scaleXBy((mPrivateFlags & PrivateFlags.PFLAG_PRESSED_EFFECT_SYMMETRIC) != 0
              ? -(mPressedEffectDepth * ((float) mHeight / (float) mWidth))
              : -mPressedEffectDepth)
          .scaleYBy(-mPressedEffectDepth)
          .setDuration(mPressedEffectDuration)
          .start();
    }

    // The listener runs after any animation starts, whether or not the effect is enabled.
    if (mPressListener != null) {
      mPressListener.onPressed(this);
    }
  }

  /**
   * Callback method invoked when this view is recognized as de-pressed (
   * {@link #isPressed()} returns {@code false}).
   */
  protected void onReleased() {
    if ((mPrivateFlags & PrivateFlags.PFLAG_PRESSED_EFFECT_ENABLED) != 0) {
      // Absolute targets of 1 restore the rest size however far the press animation got.
      this.animate().scaleX(1).scaleY(1).setDuration(mPressedEffectDuration).start();
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mWidth = w;
    mHeight = h;
  }

  private void updatePrivateFlags(int flag, boolean add) {
    if (add) {
      // Sets or clears only the given bit, so toggling the effect leaves selection and symmetry
      // unchanged.
      mPrivateFlags |= flag;
    } else {
      mPrivateFlags &= ~flag;
    }
  }
}
