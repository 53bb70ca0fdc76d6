/*
 * Base for transitions played on the item views of a data set. The dispatch methods send animate
 * and swipe events to a registered callback when one is set, and otherwise to the subclass hooks;
 * while disabled they do nothing. It holds forward and backward resource ids for either view
 * Animations or property Animators, never both. The setters enforce that by throwing once the
 * other kind has been chosen. The loader helpers inflate those resources against the stored
 * context.
 */
package com.dortatra.android.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public abstract class DataSetTransitioner {

    public interface AnimationCallback {
        void onAnimateItem(View item, boolean direction, int position);
    }

    public interface SwipeCallback {
        boolean onSwipeItem(View item, float velocityX);
    }

    private AnimationCallback mAnimationCallback;

    private SwipeCallback mSwipeCallback;

    private boolean mEnabled = true;

    protected final Context mContext;

    int mForwardAnimRes;
    int mBackwardAnimRes;

    int mForwardAnimatorRes;
    int mBackwardAnimatorRes;

    boolean bUsingAnimations;
    boolean bUsingAnimator;

    /**
     * A context is required because loadAnimation and loadAnimator inflate against it, so null
     * fails here instead of at the first load. All four ids start at -1 and both mode flags start
     * false, so no kind counts as chosen until a setter receives a positive id.
     */
    public DataSetTransitioner(Context context) {

        if (context == null)
            throw new NullPointerException("Invalid mContext.");

        mContext = context;

        mForwardAnimatorRes = mBackwardAnimatorRes =
        mForwardAnimRes = mBackwardAnimRes = -1;

        bUsingAnimator = bUsingAnimations = false;
    }

    protected abstract void onAnimateItem(View item, boolean direction, int position);

    /**
     * A set callback replaces the subclass hook entirely rather than running alongside it. While
     * disabled, neither the callback nor the hook is called.
     */
    public void dispatchAnimateItem(View item, boolean direction, int position) {
        if (mEnabled) {
            if (mAnimationCallback != null) {
                mAnimationCallback.onAnimateItem(
                        item, direction, position);
            }  else {
                onAnimateItem(item, direction, position);
            }
        }
    }

    protected abstract boolean onSwipeItem(View item, float velocityX);

    /**
     * Returns false when disabled without asking either handler; otherwise it returns whatever the
     * callback or the hook reports.
     */
    public boolean dispatchSwipeItem(View item, float velocityX) {
        if (mEnabled) {
            if (mSwipeCallback != null)
                return mSwipeCallback.onSwipeItem(item, velocityX);
            else return onSwipeItem(item, velocityX);

        } else {
            return false;
        }
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }


    /**
     * The id is stored even when it is zero or negative, but only a positive id marks animations
     * as the chosen kind. The flag is never cleared once set, so every later animator setter
     * throws. Example: setForwardAnimation(0) followed by setForwardAnimator(x) succeeds, whereas
     * a positive id first makes that second call throw.
     */
    public void setForwardAnimation(int iForwardAnimRes) {

        if (bUsingAnimator) {
            throw new UnsupportedOperationException(
                    "Can not to mix animations with animators.");
        }

        mForwardAnimRes = iForwardAnimRes;

        if (iForwardAnimRes > 0)
            bUsingAnimations = true;
    }

    public int getForwardAnimation() {
        return mForwardAnimRes;
    }

    public void setBackwardAnimation(int iBackwardAnimRes) {

        if (bUsingAnimator) {
            throw new UnsupportedOperationException(
                    "Can not to mix animations with animators.");
        }

        mBackwardAnimRes = iBackwardAnimRes;

        if (iBackwardAnimRes > 0)
            bUsingAnimations = true;
    }

    public int getBackwardAnimation() {
        return mBackwardAnimRes;
    }

    /**
     * Mirror of the animation setters: it is rejected once any positive animation id has been set,
     * and a positive id here in turn makes the animation setters throw.
     */
    public void setForwardAnimator(int iForwardAnimatorRes) {

        if (bUsingAnimations) {
            throw new UnsupportedOperationException(
                    "Can not to mix animations with animators.");
        }

        mForwardAnimatorRes = iForwardAnimatorRes;

        if (iForwardAnimatorRes > 0)
            bUsingAnimator = true;
    }

    public int getForwardAnimator() {
        return mForwardAnimatorRes;
    }


    public void setBackwardAnimator(int iBackwardAnimatorRes) {

        if (bUsingAnimations) {
            throw new UnsupportedOperationException(
                    "Can not to mix animations with animators.");
        }

        mBackwardAnimatorRes = iBackwardAnimatorRes;

        if (iBackwardAnimatorRes > 0)
            bUsingAnimator = true;
    }

    public int getBackwardAnimator() {
        return mBackwardAnimatorRes;
    }

    public AnimationCallback getAnimationCallback() {
        return mAnimationCallback;
    }

    public void setAnimationCallback(AnimationCallback animationCallback) {
        this.mAnimationCallback = animationCallback;
    }

    public SwipeCallback getSwipeCallback() {
        return mSwipeCallback;
    }

    public void setSwipeCallback(SwipeCallback swipeCallback) {
        this.mSwipeCallback = swipeCallback;
    }

    /**
     * Both loaders hand the stored context to the platform inflaters; subclasses call them with
     * the ids chosen for a direction.
     */
    protected Animation loadAnimation(int animResId) {
        return AnimationUtils.loadAnimation(mContext, animResId);
    }

    protected Animator loadAnimator(int animatorResId) {
        return AnimatorInflater.loadAnimator(mContext, animatorResId);
    }
}
