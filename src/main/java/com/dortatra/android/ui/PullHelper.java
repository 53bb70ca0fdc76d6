package com.dortatra.android.ui;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.dortatra.android.ui.widget.AbsListViewWrapper;
import com.dortatra.android.ui.widget.HorizontalScrollViewWrapper;
import com.dortatra.android.ui.widget.ScrollViewWrapper;
import com.dortatra.android.ui.widget.ScrollableWrapper;

/**
 * The touch and geometry side of a {@link PullController}, along one axis: tracks the touch,
 * decides when a pull starts, grows or shrinks, and moves the pulled view by the pull offset
 * (the {@code pullOffset} property that the controller's animators drive).
 * <p>Modes are flags: {@link PullController#START} pulls away from the start edge (positive
 * offsets), {@link PullController#END} away from the end edge (negative offsets).</p>
 */
public abstract class PullHelper {

    /** Over-scroll offset per unit of fling velocity (pixels per pixel/second). */
    private static final float OVER_SCROLL_VELOCITY_FACTOR = 0.02f;

    private final View mView;
    private final ScrollableWrapper<?> mWrapper;
    private final int mTouchSlop;
    /** The offset the view is moved by, in whole pixels. */
    int mPullOffset;
    private int mMode = PullController.START | PullController.END;
    private int mVisibleModes = PullController.START | PullController.END;
    private float mInitialMotion;
    private float mLastMotion;
    /** 1 for a pull from the start edge, -1 from the end edge. */
    private int mDirection = 1;

    PullHelper(View view) {
        mView = view;
        mWrapper = view instanceof AbsListView ? new AbsListViewWrapper((AbsListView) view)
                : view instanceof ScrollView ? new ScrollViewWrapper((ScrollView) view)
                : new HorizontalScrollViewWrapper((HorizontalScrollView) view);
        mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    static boolean isScrollable(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof HorizontalScrollView;
    }

    /** The touch coordinate along the axis. */
    abstract float getMotion(MotionEvent ev);

    /** The velocity along the axis of a computed tracker. */
    abstract float getVelocity(VelocityTracker tracker);

    /** The size of the view along the axis. */
    abstract int getPullableViewSize();

    /** Moves the view along the axis. */
    abstract void setPullTranslation(float translation);

    /** The scroll delta and clamping along the axis, picked from both. */
    abstract int pickDelta(int deltaX, int deltaY);

    abstract boolean pickClamped(boolean clampedX, boolean clampedY);

    public void setPullOffset(float offset) {
        mPullOffset = (int) offset;
        setPullTranslation(isPullVisible(offset >= 0 ? PullController.START : PullController.END) ? mPullOffset : 0);
    }

    View accessPullableView() {
        return mView;
    }

    boolean hasPullableViewChildren() {
        return mView instanceof ViewGroup && ((ViewGroup) mView).getChildCount() > 0;
    }

    boolean isPullableViewAtStart() {
        return mWrapper.isScrolledAtStart();
    }

    boolean isPullableViewAtEnd() {
        return mWrapper.isScrolledAtEnd();
    }

    int getMode() {
        return mMode;
    }

    void setMode(int mode) {
        mMode = mode;
    }

    void setPullVisibility(int mode, boolean visible) {
        mVisibleModes = visible ? mVisibleModes | mode : mVisibleModes & ~mode;
    }

    boolean isPullVisible(int mode) {
        return (mVisibleModes & mode) == mode;
    }

    void dispatchPullInitiated(MotionEvent ev) {
        mInitialMotion = mLastMotion = getMotion(ev);
    }

    boolean hasTouchChanged(MotionEvent ev) {
        return getMotion(ev) != mLastMotion;
    }

    /**
     * True once the touch has gone past the slop away from an edge the view is at and the mode
     * allows.
     */
    boolean shouldStartPull(MotionEvent ev) {
        final int direction = getAllowedDirection(ev);
        if (direction != 0) {
            mDirection = direction;
        }
        return direction != 0;
    }

    /**
     * True once the touch has gone past the slop in a direction that can't pull.
     */
    boolean shouldCancelPull(MotionEvent ev) {
        return Math.abs(getMotion(ev) - mInitialMotion) > mTouchSlop && getAllowedDirection(ev) == 0;
    }

    boolean shouldExpandPull(MotionEvent ev) {
        return computePullOffset(ev) * mDirection > 0;
    }

    boolean shouldCollapsePull(MotionEvent ev) {
        return computePullOffset(ev) * mDirection < 0;
    }

    /** The touch movement along the axis since the last event. */
    float computePullOffset(MotionEvent ev) {
        return getMotion(ev) - mLastMotion;
    }

    boolean isAllowedVelocity(VelocityTracker tracker, float minVelocity) {
        return Math.abs(getVelocity(tracker)) >= minVelocity;
    }

    void dispatchPullPerformed(MotionEvent ev) {
        mLastMotion = getMotion(ev);
    }

    void dispatchPullReleased(MotionEvent ev) {
        mLastMotion = getMotion(ev);
    }

    void dispatchPullCollapsed() {
        setPullOffset(0);
    }

    /**
     * The bounce of a scroll clamped at an edge: the fling velocity scaled down, at most the
     * quarter of the view's size, away from that edge; 0 if not clamped or the mode disallows it.
     */
    float computeOverScroll(int deltaX, int deltaY, boolean clampedX, boolean clampedY,
                            VelocityTracker tracker, int units) {
        final int delta = pickDelta(deltaX, deltaY);
        if (!pickClamped(clampedX, clampedY) || delta == 0
                || (mMode & (delta < 0 ? PullController.START : PullController.END)) == 0) {
            return 0;
        }
        tracker.computeCurrentVelocity(units);
        final float offset = Math.min(Math.abs(getVelocity(tracker)) * OVER_SCROLL_VELOCITY_FACTOR,
                getPullableViewSize() * PullController.PULL_FRACTION);
        return delta < 0 ? offset : -offset;
    }

    boolean postDelayed(Runnable action, long delay) {
        return mView.postDelayed(action, delay);
    }

    private int getAllowedDirection(MotionEvent ev) {
        final float delta = getMotion(ev) - mInitialMotion;
        if (Math.abs(delta) <= mTouchSlop) {
            return 0;
        }
        if (delta > 0) {
            return (mMode & PullController.START) != 0 && isPullableViewAtStart() ? 1 : 0;
        }
        return (mMode & PullController.END) != 0 && isPullableViewAtEnd() ? -1 : 0;
    }
}
