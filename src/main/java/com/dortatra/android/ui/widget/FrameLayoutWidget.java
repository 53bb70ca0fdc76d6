/*
 * Gives a FrameLayout the shared widget behaviour: fraction-based movement from its layout
 * position, empty press and release hooks on pressed-state changes, switchable outside selection,
 * and one WidgetSizeAnimator made on first use. The size kept by onSizeChanged is what the
 * fraction methods scale by.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dortatra.android.ui.WidgetSizeAnimator;

@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public class FrameLayoutWidget extends FrameLayout implements Widget {

    private WidgetSizeAnimator mSizeAnimator;
    // Bit 1: default selection allowed.
    private int mPrivateFlags;
    private int mWidth, mHeight;

    public FrameLayoutWidget(Context context) {
        this(context, null);
    }

    public FrameLayoutWidget(Context context, AttributeSet attrs) {
        // A default style of 0 means no theme attribute is consulted for defaults.
        this(context, attrs, 0);
    }

    public FrameLayoutWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION; // Enabled by default
    }

    @Override
    public void setFractionX(float fraction) {
        // Width 400, left 0 and fraction 1 shift x to 400. Before layout the view is sent to
        // OUT_OF_SCREEN_FRACTION.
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
        // Returns 0 until a height is known; otherwise the offset from top divided by height.
        return mHeight > 0 ? (getY() - getTop()) / mHeight : 0;
    }

    @Override
    public void setPressed(boolean pressed) {
        // The old state is read before super.setPressed, so each hook runs once per real change.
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
        // Ignored while the flag is clear; setSelectionState is the way around it.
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

        // Made once; later calls return this same animator.
        mSizeAnimator = new WidgetSizeAnimator(this);
        return mSizeAnimator;
    }

    protected void onPressed() {
    }

    protected void onReleased() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    private void updatePrivateFlags(int flag, boolean add) {
        // Sets or clears just the given bit.
        if (add) {
            mPrivateFlags |= flag;
        } else {
            mPrivateFlags &= ~flag;
        }
    }
}
