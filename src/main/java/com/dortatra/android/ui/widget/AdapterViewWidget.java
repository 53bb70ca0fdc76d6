/*
 * Gives an AdapterView the shared widget behaviour: it positions itself by a fraction of its own
 * size, fires press and release hooks on state changes, can switch selection off, and builds one
 * WidgetSizeAnimator on first use. The size recorded in onSizeChanged drives the fraction methods,
 * and mPrivateFlags gates setSelected. ScrollListenerWrapper forwards scroll events to an optional
 * AbsListView listener.
 */
package com.dortatra.android.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dortatra.android.ui.WidgetSizeAnimator;

@SuppressWarnings({"unused", "UnusedReturnValue", "WeakerAccess"})
public abstract class AdapterViewWidget<A extends Adapter> extends AdapterView<A> implements Widget {

    private WidgetSizeAnimator mSizeAnimator;
    // Bit 1: default selection allowed.
    private int mPrivateFlags;
    // Zero until the first onSizeChanged, which the fraction methods treat as not yet laid out.
    private int mWidth, mHeight;

    public AdapterViewWidget(Context context) {
        this(context, null);
    }

    public AdapterViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdapterViewWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPrivateFlags = PrivateFlags.PFLAG_ALLOWS_DEFAULT_SELECTION;
    }

    @Override
    public void setFractionX(float fraction) {
        // The offset is taken from the layout left edge: width 200, left 50 and fraction 0.5 give
        // x = 150. With no size yet, the view goes to OUT_OF_SCREEN_FRACTION instead.
        this.setX(mWidth > 0 ? getLeft() + (mWidth * fraction) : OUT_OF_SCREEN_FRACTION);
    }

    @Override
    public float getFractionX() {
        // Reverses setFractionX: x 150, left 50 and width 200 give 0.5. Returns 0 before a size is
        // known.
        return mWidth > 0 ? (getX() - getLeft()) / mWidth : 0;
    }

    @Override
    public void setFractionY(float fraction) {
        this.setY(mHeight > 0 ? getTop() + (mHeight * fraction): OUT_OF_SCREEN_FRACTION);
    }

    @Override
    public float getFractionY() {
        return mHeight > 0 ? (getY() - getTop()) / mHeight : 0;
    }

    @Override
    public void setPressed(boolean pressed) {
        // The old state is read before super.setPressed runs, so the hooks fire only on a real
        // change and still see the previous isPressed() value. A repeated setPressed(true) fires
        // nothing.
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
        // With the flag cleared the request is dropped silently, while setSelectionState still
        // changes selection directly.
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

        // Built once and then reused, so every call returns the same animator.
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
        if (add) {
            mPrivateFlags |= flag;
        } else {
            mPrivateFlags &= ~flag;
        }
    }

    // Forwards both scroll callbacks to the wrapped listener; a null listener turns them into
    // no-ops.
    static class ScrollListenerWrapper implements AbsListView.OnScrollListener {
        private AbsListView.OnScrollListener mListener;

        ScrollListenerWrapper(AbsListView.OnScrollListener listener) {
            mListener = listener;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mListener != null) {
                mListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mListener != null) {
                mListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
