/*
 * Turns touch drags on a scrollable Pullable view into a rubber-band pull. Once the view is at its
 * start or end edge, further drags move the view's pull offset through a PullHelper picked by
 * orientation, and a PullTransformer adds resistance. processTouchEvent runs a small state machine
 * (idle, scrolling, ready, pulling, released), and shouldInterceptTouchEvent lets a parent keep
 * the gesture while a pull is in progress. The raw pull is kept in pixels in mPull and reported to
 * listeners as a fraction of mMaxPullOffset; any pull beyond that limit is summed separately as
 * overflow. On release PULL_ANIMATOR animates the offset back to zero, and the collapse event
 * resets the pull state, while a separate animator can play an over-scroll bounce out and back.
 */
package com.dortatra.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.dortatra.android.ui.interpolator.ResistanceInterpolator;
import com.dortatra.android.ui.widget.Pullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 牵引控制器，根据 Touch 坐标的变化，提供牵引支持。
 * <p>
 * 此类要配合 View 类的 {@link android.view.View#onTouchEvent(MotionEvent)} 和
 * {@link android.view.ViewGroup#onInterceptTouchEvent(MotionEvent)} 方法使用。
 * 通过使用 {@link Pullable} 接口来定义 View 需要支持的牵引方向。在 View 类的
 * onTouchEvent 方法最前面添加如下行：
 * </p>
 * <pre>
 * if (pullController.processTouchEvent(ev)) return true;</pre>
 * <p>
 *     同样，在 onInterceptTouchEvent 方法最前面添加如下行：
 * </p>
 * <pre>
 * if (pullController.shouldInterceptTouchEvent(ev)) return true;</pre>
 * @see android.view.View#onTouchEvent(MotionEvent)
 * @see android.view.ViewGroup#onInterceptTouchEvent(MotionEvent)
 *
 */
public class PullController {
    /** 标记当前模式为无触摸牵引支持 */
    public static final int NONE = 0;
    /** 标记当前模式为从开始到结束方向上的触摸牵引支持 */
    public static final int START = 1;
    /** 标记当前模式为从结束到开始方向上的触摸牵引支持 */
    public static final int END = 2;
    /** 默认的最小触摸牵引滑动速率，此值设为 {@value #PULL_MIN_VELOCITY} */
    public static final float PULL_MIN_VELOCITY = 0;
    /** 默认的最大牵引可占百分比，此值设为 {@value #PULL_FRACTION}。即，默认最大牵引距离可占
     * 牵引对象尺寸的 25% */
    public static final float PULL_FRACTION = 0.25f;

    /**
     * These are bits in mPrivateFlags. Only the fixed-time flag is set by default, so over-scroll
     * animation stays off until setOverScrollAnimationEnabled(true) is called.
     */
    private static final int PFLAG_PULL_COLLAPSE_FIXED_TIME_ENABLED = 1;
    private static final int PFLAG_OVER_SCROLL_ANIMATION_ENABLED    = 2;

    /**
     * SCROLLING means the content moved before any pull. RELEASED means the collapse animation is
     * running after the finger lifted.
     */
    private static final int STATE_IDLE           = 0;
    private static final int STATE_SCROLLING      = 1;
    private static final int STATE_READY_TO_PULL  = 2;
    private static final int STATE_PULLING        = 3;
    private static final int STATE_RELEASED       = 4;

    public static final int PULL_COLLAPSE_DURATION = 350;

    private static final String PULL_OFFSET_PROPERTY = "pullOffset";
    /**
     * Both animators start with no target. Once the constructor makes the helper their target,
     * they drive its "pullOffset" property.
     */
    private final ObjectAnimator PULL_ANIMATOR = ObjectAnimator.ofFloat(null, PULL_OFFSET_PROPERTY, 0f, 0f);
    private final ObjectAnimator OVER_SCROLL_ANIMATOR = ObjectAnimator.ofFloat(null, PULL_OFFSET_PROPERTY, 0f, 0f);
    private final CollapseOverScrollAction COLLAPSE_OVER_SCROLL_ACTION;
    private final VelocityTracker VELOCITY_TRACKER;
    final Pull PULL;
    private List<OnPullListener> mListeners;
    private List<OnPullOverflowListener> mOverflowListeners;
    final PullHelper mPullHelper;
    private float mPullMinVelocity;
    /**
     * Holds the pixels dragged past mMaxPullOffset while expanding. It is reset when the pull
     * comes back within range and on collapse.
     */
    private float mPullOverflow;
    /**
     * A value of -1 means unresolved, and resolveMaxPullOffset fills it in from the view size when
     * a pull starts. setPullSize can never store -1 because it clamps to 0.
     */
    int mMaxPullOffset = -1;
    /**
     * The accumulated pull in pixels after the transformer has been applied. Its sign gives the
     * direction, and it is not clamped to mMaxPullOffset.
     */
    private float mPull;
    int mState = STATE_IDLE;
    private float mPullFraction = PULL_FRACTION;
    private int mPullCollapseDelay;
    private PullTransformer mPullTransformer = new PullTransformerImpl();
    private int mPrivateFlags = PFLAG_PULL_COLLAPSE_FIXED_TIME_ENABLED;

    private int mPullCollapseDuration = PULL_COLLAPSE_DURATION;
    /**
     * Configures the animators first and then picks a helper from the view's orientation. The
     * helper must exist before the animators can target it and before setPullFraction reads the
     * view size. Throws IllegalArgumentException for a view that is not scrollable or whose
     * orientation is neither VERTICAL nor HORIZONTAL.
     */
    public <V extends View & Pullable> PullController(final V v) {
        // 初始化动画
        PULL_ANIMATOR.setInterpolator(new DecelerateInterpolator());
        PULL_ANIMATOR.setDuration(PULL_COLLAPSE_DURATION);
        PULL_ANIMATOR.addListener(new PullAnimatorListener());
        PULL_ANIMATOR.addUpdateListener(new PullAnimatorUpdateListener());

        OVER_SCROLL_ANIMATOR.setInterpolator(new DecelerateInterpolator());

        COLLAPSE_OVER_SCROLL_ACTION = new CollapseOverScrollAction();

        VELOCITY_TRACKER = VelocityTracker.obtain();
        PULL = new Pull();

        if (!PullHelper.isScrollable(v))
            throw new IllegalArgumentException("Passed view(" + v.getClass().getSimpleName() +
                    ") is not scrollable.");

        switch (v.getOrientation()) {
            case Pullable.VERTICAL: // 垂直方向
                mPullHelper = new VerticalPullHelper(v);
                break;
            case Pullable.HORIZONTAL: // 水平方向
                mPullHelper = new HorizontalPullHelper(v);
                break;
            default:
                throw new IllegalArgumentException(
                        "PullController can only handle " +
                                "VERTICAL or HORIZONTAL oriented pull-able view.");
        }
        PULL_ANIMATOR.setTarget(mPullHelper);
        OVER_SCROLL_ANIMATOR.setTarget(mPullHelper);
        // Reapplies the default fraction so mMaxPullOffset is computed now if the view already has
        // a size. If the size is still 0, the value stays -1 until the first pull.
        setPullFraction(getPullFraction());
        setPullMinVelocity(PULL_MIN_VELOCITY);
    }

    /**
     * Returns true only while pulling and while the view still sits at its start or end. In that
     * case the parent keeps the gesture instead of passing it to children.
     */
    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        return isPullEnabled() &&
                mState == STATE_PULLING &&
                (mPullHelper.isPullableViewAtStart() ||
                        mPullHelper.isPullableViewAtEnd());
    }

    /**
     * Processes the given touch event.
     *
     * @param ev The motion event to be processed.
     * @return {@code true} if the event was handled, {@code false} otherwise.
     */
    public boolean processTouchEvent(MotionEvent ev) {
        // Only the PULLING branch of ACTION_MOVE sets this to true, so every other event falls
        // through to the view's normal handling.
        boolean consumed = false;

        if (isPullEnabled()) {
            // Every event goes to the tracker, even outside a pull, so velocity is ready when a
            // pull starts or when dispatchOverScroll asks for it.
            VELOCITY_TRACKER.addMovement(ev);

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A down press enters the ready state only from idle, and only if the view has
                    // no children or is already at an edge. During the RELEASED collapse animation
                    // a down press changes nothing here.
                    if (mState == STATE_IDLE && (!mPullHelper.hasPullableViewChildren() ||
                            (mPullHelper.isPullableViewAtStart() || mPullHelper.isPullableViewAtEnd()))) {
                        mState = STATE_READY_TO_PULL;
                        mPullHelper.dispatchPullInitiated(ev);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    final boolean changed = mPullHelper.hasTouchChanged(ev);
                    switch (mState) {
                        case STATE_IDLE:
                            // The first move without a ready state counts as content scrolling.
                            // Later moves check whether the scroll has reached an edge.
                            mState = STATE_SCROLLING;
                            break;
                        case STATE_SCROLLING:
                            // Reaching an edge switches to READY_TO_PULL. Because there is no
                            // break, control falls into that case, so the same move can also start
                            // the pull.
                            if (!mPullHelper.hasPullableViewChildren() ||
                                    (mPullHelper.isPullableViewAtStart() || mPullHelper.isPullableViewAtEnd())) {
                                mState = STATE_READY_TO_PULL;
                                mPullHelper.dispatchPullInitiated(ev);
                            } else {
                                break;
                            }
                        case STATE_READY_TO_PULL:
                            if (mPullHelper.shouldStartPull(ev)) {
                                VELOCITY_TRACKER.computeCurrentVelocity(UiConfig.VELOCITY_UNITS);
                                // The move must pass the helper's threshold, and the tracked
                                // velocity must pass mPullMinVelocity (0 by default). The max
                                // offset is resolved before listeners receive onPullStarted,
                                // because position fractions divide by it.
                                if (mPullHelper.isAllowedVelocity(VELOCITY_TRACKER, mPullMinVelocity)) {
                                    mState = STATE_PULLING;
                                    resolveMaxPullOffset();
                                    dispatchPullStarted();
                                }
                            } else if (mPullHelper.shouldCancelPull(ev)) {
                                mState = STATE_IDLE;
                            }
                            break;
                        case STATE_PULLING:
                            final float offset = mPullHelper.computePullOffset(ev);
                            // Expanding moves the pull away from zero and freezes the view so it
                            // ignores the drag; collapsing moves it back toward zero. When
                            // performCollapsePull crosses zero it returns false and the event is
                            // not consumed, which hands the gesture back to the view. A move with
                            // no change in touch is still consumed.
                            if (mPullHelper.shouldExpandPull(ev)) {
                                consumed = performExpandPull(offset);
                                setPullableViewFrozen(true);
                            }
                            else if ((mPullHelper.shouldCollapsePull(ev) && performCollapsePull(offset)) || !changed) {
                                consumed = true;
                            }
                            break;
                        default:
                            break;
                    }
                    // The helper hears every move except those made while the content is
                    // scrolling, including moves during a running collapse.
                    if (mState != STATE_SCROLLING) {
                        mPullHelper.dispatchPullPerformed(ev);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    VELOCITY_TRACKER.computeCurrentVelocity(UiConfig.VELOCITY_UNITS);
                    mPullHelper.dispatchPullReleased(ev);
                    // Only a pull in progress animates back. Any other state returns straight to
                    // idle, and that includes a finger lifting while a collapse is still running.
                    if (mState == STATE_PULLING) {
                        dispatchPullReleased();
                        collapsePull();
                    } else {
                        mState = STATE_IDLE;
                    }
                    break;
                default:
                    break;
            }
        }

        return consumed;
    }

    /**
     * Plays an over-scroll bounce when its flag is set. The helper turns the deltas and tracked
     * velocity into a pixel offset; the animator runs from 0 to that offset, and a posted action
     * later runs it back. Returns true only when a bounce starts.
     */
    public boolean dispatchOverScroll(int deltaX, int deltaY, boolean clampedX, boolean clampedY) {
        boolean effected = false;

        if (isPullEnabled() && (mPrivateFlags & PFLAG_OVER_SCROLL_ANIMATION_ENABLED) != 0) {
            final float offset = mPullHelper.computeOverScroll(
                    deltaX, deltaY, clampedX, clampedY, VELOCITY_TRACKER, UiConfig.VELOCITY_UNITS);

            // While a bounce is running, new over-scroll calls are ignored.
            if (Math.abs(offset) > 0 && !OVER_SCROLL_ANIMATOR.isRunning()) {
                // The duration in ms equals the offset size in pixels. For example, an offset of
                // -120.4 runs 0 to -120.4 over 120 ms, and 120 ms later the posted action runs it
                // back to 0 over the same 120 ms.
                final int duration = Math.round(Math.abs(offset));
                OVER_SCROLL_ANIMATOR.setFloatValues(0, offset);
                OVER_SCROLL_ANIMATOR.setDuration(duration);
                COLLAPSE_OVER_SCROLL_ACTION.overScroll = offset;
                mPullHelper.postDelayed(COLLAPSE_OVER_SCROLL_ACTION, duration);
                OVER_SCROLL_ANIMATOR.start();
                effected = true;
            }
        }

        return effected;
    }

    /**
     * Mode NONE turns pulling off, because processTouchEvent, shouldInterceptTouchEvent and
     * dispatchOverScroll all check it through isPullEnabled.
     */
    public void setPullMode(final int mode) {
        mPullHelper.setMode(mode);
    }

    public int getPullMode() {
        return mPullHelper.getMode();
    }

    public void setPullVisibility(int mode, boolean visible) {
        mPullHelper.setPullVisibility(mode, visible);
    }

    public boolean isPullVisible(int mode) {
        return mPullHelper.isPullVisible(mode);
    }

    /**
     * A null argument is ignored, so performPull always has a transformer to call.
     */
    public void setPullTransformer(PullTransformer transformer) {
        if (transformer != null)
            mPullTransformer = transformer;
    }

    public PullTransformer getPullTransformer() {
        return mPullTransformer;
    }

    /**
     * 设置用于计算牵引偏移量的插值器。如果当前的 {@link #setPullTransformer 牵引变换器}
     * 使用的不是 {@link PullTransformerImpl} 则是无效的。
     * @param interpolator 用于计算牵引偏移量的插值器
     */
    public void setPullTransformerInterpolator(Interpolator interpolator) {
        // Transformers of any other type ignore this setting. A null interpolator makes
        // PullTransformerImpl return offsets unchanged.
        if (mPullTransformer instanceof PullTransformerImpl)
            ((PullTransformerImpl)mPullTransformer).interpolator = interpolator;
    }

    /**
     * 设置最大牵引距离。
     * @param size 大于等于零的最大牵引距离
     */
    public void setPullSize(int size) {
        // Negative sizes become 0. A later setPullFraction call on a view that has a size
        // overwrites this value.
        mMaxPullOffset = Math.max(0, size);
    }

    public int getPullSize() {
        return mMaxPullOffset;
    }

    /**
     * 设置最大牵引距离占牵引对象尺寸 {@code offsetFraction} 的百分比。
     * @param offsetFraction 大于等于零时有效
     */
    public void setPullFraction(float offsetFraction) {
        // Negative fractions are ignored. For example, a 960 px view with a fraction of 0.25 gets
        // a max of 240 px; if the size is 0, the previous max is kept.
        if (offsetFraction >= 0) {
            mPullFraction = offsetFraction;
            final int size = mPullHelper.getPullableViewSize();
            if (size > 0)
                mMaxPullOffset = Math.round(size * mPullFraction);
        }
    }

    public float getPullFraction() {
        return mPullFraction;
    }

    /**
     * Negative values are clamped to 0, which lets any velocity start a pull.
     */
    public void setPullMinVelocity(float velocity) {
        mPullMinVelocity = Math.max(0, velocity);
    }

    public float getPullMinVelocity() {
        return mPullMinVelocity;
    }

    public void setPullCollapseInterpolator(Interpolator interpolator) {
        PULL_ANIMATOR.setInterpolator(interpolator);
    }

    public void setPullCollapseDuration(int duration) {
        // The value is stored as well as applied, because collapsePull resets the animator's
        // duration on every collapse.
        PULL_ANIMATOR.setDuration(mPullCollapseDuration = Math.max(0, duration));
    }

    public int getPullCollapseDuration() {
        return mPullCollapseDuration;
    }

    public void setPullCollapseDelay(int delay) {
        PULL_ANIMATOR.setStartDelay(mPullCollapseDelay = Math.max(0, delay));
    }

    public int getPullCollapseDelay() {
        return mPullCollapseDelay;
    }

    /**
     * 设置是否启用固定时间的回弹动画。
     * @param enabled 禁用固定时间的回弹动画将启动根据收缩偏移量动态时间的回弹
     */
    public void setPullCollapseFixedDurationEnabled(boolean enabled) {
        // When this is off, collapsePull scales the collapse time by how far the pull extends
        // relative to the max.
        updatePrivateFlags(PFLAG_PULL_COLLAPSE_FIXED_TIME_ENABLED, enabled);
    }

    public boolean isPullCollapseFixedTimeEnabled() {
        return (mPrivateFlags & PFLAG_PULL_COLLAPSE_FIXED_TIME_ENABLED) != 0;
    }

    public void setOverScrollAnimationEnabled(boolean enabled) {
        updatePrivateFlags(PFLAG_OVER_SCROLL_ANIMATION_ENABLED, enabled);
    }

    public boolean isOverScrollAnimationEnabled() {
        return (mPrivateFlags & PFLAG_OVER_SCROLL_ANIMATION_ENABLED) != 0;
    }

    /**
     * The list is created lazily, and a listener already in it is not added twice. The dispatch
     * loops skip null entries.
     */
    public void registerOnPullListener(OnPullListener l) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
            mListeners.add(l);
        } else if (!mListeners.contains(l)) {
            mListeners.add(l);
        }
    }

    public void unregisterOnPullListener(OnPullListener l) {
        if (hasListeners())
            mListeners.remove(l);
    }

    public void registerOnPullOverflowListener(OnPullOverflowListener l) {
        if (mOverflowListeners == null) {
            mOverflowListeners = new ArrayList<>();
            mOverflowListeners.add(l);
        } else if (!mOverflowListeners.contains(l)) {
            mOverflowListeners.add(l);
        }
    }

    public void unregisterOnPullOverflowListener(OnPullOverflowListener l) {
        if (hasOverflowListeners())
            mOverflowListeners.remove(l);
    }

    /**
     * Animates the pull back to zero. If there is nothing to collapse, it finishes at once by
     * firing the collapse events on the helper and the listeners.
     */
    void collapsePull() {
        final float offset = Math.abs(mPull);
        if (offset > 0) {
            // Cancelling a running collapse fires its end listener, which sets the state to IDLE.
            // That is why RELEASED must be set after this call.
            PULL_ANIMATOR.cancel();
            mState = STATE_RELEASED;
            // In fixed mode the time is always mPullCollapseDuration; otherwise it scales with
            // distance. For example, 350 ms with |mPull| of 60 and a max of 240 gives round(350 ×
            // 0.25) = 88 ms.
            long duration = (mPrivateFlags & PFLAG_PULL_COLLAPSE_FIXED_TIME_ENABLED) != 0 ?
                    mPullCollapseDuration : Math.round(mPullCollapseDuration * (offset / mMaxPullOffset));
            PULL_ANIMATOR.setDuration(duration);
            PULL_ANIMATOR.setStartDelay(mPullCollapseDelay);
            PULL_ANIMATOR.setFloatValues(mPull, 0f);
            PULL_ANIMATOR.start();
        } else {
            mState = STATE_IDLE;
            mPullHelper.dispatchPullCollapsed();
            dispatchPullCollapsed();
        }
    }

    /**
     * Rounds the animator's current value to whole pixels; the end listener uses it to store the
     * final helper offset.
     */
    int getAnimatedPullSize() {
        return Math.round((float) PULL_ANIMATOR.getAnimatedValue());
    }

    void dispatchPullStarted() {
        if (hasListeners()) {
            for (OnPullListener listener : mListeners) {
                if (listener != null)
                    listener.onPullStarted(PULL);
            }
        }
    }

    /**
     * touchPosition adds the overflow to the in-range fraction. For example, a position of 1.0
     * with 0.15 overflow gives 1.15.
     */
    void dispatchPull(float position) {
        PULL.position = position;
        PULL.touchPosition = PULL.pullOverflowPosition + position;
        if (hasListeners()) {
            for (OnPullListener listener : mListeners) {
                if (listener != null)
                    listener.onPull(PULL, position);
            }
        }
    }

    void dispatchPullReleased() {
        if (hasListeners()) {
            for (OnPullListener listener : mListeners) {
                if (listener != null)
                    listener.onPullReleased(PULL);
            }
        }
    }

    /**
     * Resets the shared state before listeners run. It unfreezes the view and clears isCollapsing
     * so Pull.collapse works again. It also zeroes mPull, mPullOverflow and the helper offset
     * field directly, without calling setPullOffset, while touchPosition keeps its last value.
     */
    void dispatchPullCollapsed() {
        setPullableViewFrozen(false);
        PULL.isCollapsing = false;
        PULL.position = 0;
        PULL.pullOverflowPosition = 0;
        mPullHelper.mPullOffset = (int) (mPull = mPullOverflow = 0);
        if (hasListeners()) {
            for (OnPullListener listener : mListeners) {
                if (listener != null)
                    listener.onPullCollapsed();
            }
        }
    }

    void dispatchPullOverflow(float position) {
        PULL.pullOverflowPosition = position;
        if (hasOverflowListeners()) {
            for (OnPullOverflowListener listener : mOverflowListeners) {
                if (listener != null)
                    listener.onPullOverflow(PULL, position);
            }
        }
    }

    /**
     * Below the limit the drag adds to the pull; at or past the limit it is only summed as
     * overflow. For example, with a max of 200, an overflow of 0 and an offset of 30, listeners
     * get 30 / 200 = 0.15. Always returns true, so the move is consumed.
     */
    private boolean performExpandPull(float offset) {
        if (Math.abs(mPull) < mMaxPullOffset) {
            performPull(offset);
        } else {
            dispatchPullOverflow((mPullOverflow += offset) / mMaxPullOffset);
        }

        return true;
    }

    private boolean performCollapsePull(float offset) {
        final boolean wasPositive = mPull > 0;
        // Overflow is dropped once the pull is back in range, so a later expansion counts its
        // overflow from zero.
        if (Math.abs(mPull) <= mMaxPullOffset)
            mPullOverflow = 0;
        performPull(offset);
        // Only a strict sign change counts as crossing zero, and it ends the pull with the
        // collapse events. A pull that lands exactly on 0 does not take this path.
        if ((mPull > 0 && !wasPositive) || (mPull < 0 && wasPositive)) {
            mState = STATE_IDLE;
            mPullHelper.dispatchPullCollapsed();
            dispatchPullCollapsed();
            return false;
        }
        return true;
    }

    private void performPull(float offset) {
        if (offset != 0) {
            // The transformer receives the current position as its damp value, so resistance can
            // depend on how close the pull is to the limit.
            mPull += mPullTransformer.computePull(offset, mPull / mMaxPullOffset);

            // 避免移动过多
            int pull = (int) mPull;
            if (pull != mPullHelper.mPullOffset) {
                pull = Math.abs(pull) > mMaxPullOffset ?
                        pull > 0 ? mMaxPullOffset : -mMaxPullOffset : pull;
                mPullHelper.setPullOffset(pull);
            }

            // 分派事件
            dispatchPull(mPull / mMaxPullOffset);
        }
    }

    /**
     * Only fills in an unresolved value, so a size set through setPullSize or setPullFraction
     * takes precedence.
     */
    private void resolveMaxPullOffset() {
        if (mMaxPullOffset == -1) {
            mMaxPullOffset = Math.round(mPullHelper.getPullableViewSize() * mPullFraction);
        }
    }

    /**
     * 冻结 pull-able view 的事件
     * @param freeze 是否冻结
     */
    private void setPullableViewFrozen(boolean freeze) {
        // Freezing clears the pressed state first so no press highlight stays shown. Enabled is
        // changed only when it differs, which leaves it equal to !freeze.
        if (freeze && mPullHelper.accessPullableView().isPressed()) {
            mPullHelper.accessPullableView().setPressed(false);
        }
        if (mPullHelper.accessPullableView().isEnabled() == freeze) {
            mPullHelper.accessPullableView().setEnabled(!freeze);
        }
    }

    private boolean hasListeners() {
        return mListeners != null && !mListeners.isEmpty();
    }

    private boolean hasOverflowListeners() {
        return mOverflowListeners != null && !mOverflowListeners.isEmpty();
    }

    /**
     * Sets the bit when true and clears it when false; other bits are left untouched.
     */
    private void updatePrivateFlags(int flag, boolean addOrRemove) {
        if (addOrRemove) {
            mPrivateFlags |= flag;
        } else {
            mPrivateFlags &= ~flag;
        }
    }


    /**
     * Returns whether the current pull mode supports pull to drag or not.
     *
     * @return True if the current pull mode supports pull to drag, false
     *         otherwise.
     */
    private boolean isPullEnabled() {
        return mPullHelper.getMode() != NONE;
    }

    /**
     * dispatchOverScroll posts this action after the outward animation's duration. It plays the
     * stored offset back to 0, reusing the duration still set on the animator.
     */
    private class CollapseOverScrollAction implements Runnable {
        float overScroll;

        @Override
        public void run() {
            OVER_SCROLL_ANIMATOR.setFloatValues(overScroll, 0);
            OVER_SCROLL_ANIMATOR.start();
        }
    }

    public interface OnPullListener {
        /**
         * 触发牵引事件。在上下左右四个方向上触碰位移了大于牵引的最小触碰距离时触发此事件。
         * @param pull 牵引
         */
        void onPullStarted(Pull pull);

        /**
         * 手指处于压下状态时触发。引用的 {@link Pull pull} 对象的各属性反映的都是计算后的值。
         * @param pull 牵引
         * @param position 牵引位置，即牵引距离与最大牵引距离之比
         * @see #onPullCollapsed()
         */
        void onPull(Pull pull, float position);

        /**
         * 手指松开且牵引已经开始时触发。
         * @param pull 牵引
         */
        void onPullReleased(Pull pull);

        /**
         * 收缩至 {@code 0} 时触发。 即，当 {@link Pull#getPosition()} 等于
         * {@code 0} 时触发。
         */
        void onPullCollapsed();
    }

    public interface OnPullOverflowListener {
        /**
         * 牵引达到最大牵引距离后继续牵引时触发。{@code overflowPosition} 为
         * 最大牵引距离之外累计的偏移与最大牵引距离之比。
         * @param pull 牵引
         * @param overflowPosition 最大牵引距离之外的偏移
         */
        void onPullOverflow(Pull pull, float overflowPosition);
    }

    /**
     * The same Pull object goes to every listener callback. The dispatch methods write its fields,
     * and its values change with each event.
     */
    public final class Pull {
        float position;
        float pullOverflowPosition;
        float touchPosition;
        boolean isCollapsing = false;

        Pull() {
        }
        /**
         * 获取拖动的百分比
         * @return 下拉的百分比
         */
        public float getPosition() {
            return position;
        }

        public float getPullOverflowPosition() {
            return pullOverflowPosition;
        }

        public float getTouchPosition() {
            return touchPosition;
        }

        /**
         * 手动收缩。满足收缩条件时返回 {@code true}；不满足时返回 {@code false}。<br/>
         * 满足收缩条件后，可通过监听 {@link OnPullListener#onPullCollapsed()} 事件
         * 判断收缩动画是否结束。
         * @return 是否将执行收缩动画
         */
        public boolean collapse() {
            // isCollapsing blocks a second manual collapse until dispatchPullCollapsed clears it.
            // The method returns true even when collapsePull has nothing to animate and finishes
            // immediately.
            final boolean willCollapse = !isCollapsing;
            if (willCollapse) {
                isCollapsing = true;
                collapsePull();
            }
            return willCollapse;
        }
    }

    private class PullAnimatorListener extends AnimatorListenerAdapter {
        @Override
        public void onAnimationEnd(Animator animation) {
            // This also runs after a cancel, which leaves a nonzero value. Only a run that
            // actually reached 0 fires the collapse events.
            mPullHelper.mPullOffset = getAnimatedPullSize();
            mState = STATE_IDLE;
            if (mPullHelper.mPullOffset == 0) {
                dispatchPullCollapsed();
                mPullHelper.dispatchPullCollapsed();
            }
        }
    }

    private class PullAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Each frame is reported as a fraction of the max. For example, a value of 120 with a
            // max of 240 gives 0.5.
            dispatchPull((float) animation.getAnimatedValue() / mMaxPullOffset);
        }
    }

    private static class PullTransformerImpl implements PullTransformer {
        Interpolator interpolator = new ResistanceInterpolator();

        public float computePull(float pull, float damp) {
            if (interpolator != null) {
                final float absDamp = Math.abs(damp);
                // Scales the offset by 1 + (f(d) − d), where d = |damp|. If the interpolator
                // returned 0.3 at d = 0.5, a 10 px offset would become 8 px; an interpolator that
                // returns d unchanged leaves the offset as it is.
                pull *= 1 + (interpolator.getInterpolation(absDamp) - absDamp);
            }
            return pull;
        }
    }

    public interface PullTransformer {
        /**
         * 计算拖动偏移量。在向外部报告拖动位移时，需要经过此类方法计算。
         * This will only be used when the pull-able view in the pulling state.
         *
         * @param offset the raw touch offset.
         * @param damp the current pull position relative to the maximum pull offset.
         * @return modified <code>offset</code> value.
         */
        float computePull(float offset, float damp);
    }
}
