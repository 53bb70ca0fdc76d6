/*
 * Gives a CheckBox the shared widget behaviour: it moves relative to its layout position by
 * fractions of its own size, offers empty press and release hooks that fire on state changes,
 * keeps an on/off switch for outside selection, and holds one WidgetSizeAnimator made on demand.
 * The size saved in onSizeChanged is what the four fraction methods divide by or multiply with.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.dortatra.android.ui.WidgetSizeAnimator;

/**
 * A {@link CheckBox} that extends {@link android.widget.CheckBox}.
 *
 * <p>
 * <b>Default behaviours include:</b>
 * <ol>
 * <li>Selectable ({@link #setAllowDefaultSelection(boolean)},
 * {@link #allowsDefaultSelection()})</li>
 * <li>Size change via {@link WidgetSizeAnimator} ({@link #animateSize()})</li>
 * <li>Movement via {@code setFraction[X][Y]}</li>
 * </ol>
 * </p>
 */
@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public class CheckBoxWidget extends CheckBox implements Widget {

    private WidgetSizeAnimator mSizeAnimator;
    // Bit 1: default selection allowed.
    private int mPrivateFlags;
    // Both 0 until layout calls onSizeChanged; the fraction methods check for that before
    // dividing.
    private int mWidth, mHeight;

    public CheckBoxWidget(Context context) {
        this(context, null);
    }

    public CheckBoxWidget(Context context, AttributeSet attrs) {
        // Uses the platform checkboxStyle attribute as the default style, so an unstyled inflation
        // still looks like a check box.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public CheckBoxWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Set after the super constructor, so flags read during it are still 0.
        mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION; // Enabled by default
    }

    @Override
    public void setFractionX(float fraction) {
        // Width 80, left 10 and fraction 0.25 give x = 30. With no width yet the view is sent to
        // OUT_OF_SCREEN_FRACTION.
        setX(mWidth > 0 ? getLeft() + (mWidth * fraction) : OUT_OF_SCREEN_FRACTION);
    }

    @Override
    public float getFractionX() {
        return mWidth > 0 ? (getX() - getLeft()) / mWidth : 0;
    }

    @Override
    public void setFractionY(float fraction) {
        setY(mHeight > 0 ? getTop() + (mHeight * fraction): OUT_OF_SCREEN_FRACTION);
    }

    @Override
    public float getFractionY() {
        // Y 30 above a top of 10 on a height of 80 yields 0.25. Without a height the answer is 0.
        return mHeight > 0 ? (getY() - getTop()) / mHeight : 0;
    }

    @Override
    public void setPressed(boolean pressed) {
        // The previous state is taken before super.setPressed, so subclasses overriding the hooks
        // see one call per change and still read the old isPressed() inside them.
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
        // Dropped when the flag is clear, so the selected state only changes through
        // setSelectionState.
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

        // The same animator is handed back on every later call.
        mSizeAnimator = new WidgetSizeAnimator(this);
        return mSizeAnimator;
    }

    /**
     * Callback method invoked when this view is recognized as pressed (via
     * {@link #isPressed()}).
     */
    protected void onPressed() {
    }

    /**
     * Callback method invoked when this view is recognized as de-pressed (
     * {@link #isPressed()} returns {@code false}).
     */
    protected void onReleased() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
        mHeight = h;
    }

    private void updatePrivateFlags(int flag, boolean add) {
        if (add) {
            mPrivateFlags |= flag;
        } else {
            // Clears only the given bit and keeps the rest.
            mPrivateFlags &= ~flag;
        }
    }
}
