/*
 * Plays the configured forward or backward transition on a list item view, reusing the holder it
 * left in the view's tag when the direction matches. Each call first cancels any transition still
 * running on that view. It then either restarts the stored transition or inflates a new one from
 * the id for that direction and stores it in the tag together with its direction. Animation mode
 * is checked before animator mode; when neither was chosen, nothing happens. Swipes are not
 * handled.
 */
package com.dortatra.android.ui;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class ListSetTransitioner
        extends DataSetTransitioner {

    public ListSetTransitioner(Context context) {
        super(context);
    }

    @Override
    protected void onAnimateItem(View item, boolean direction, int position) {

        if (bUsingAnimations) {

            // A null result means no holder exists or the stored one was built for the other
            // direction, so a reversed direction always inflates a fresh transition.
            final AnimationHolder oldTransition =
                    recycleTransition(item, direction);

            if (oldTransition == null) {

                final int iTransitionResId;

                if (direction) {

                    iTransitionResId =
                    mForwardAnimRes;
                } else {

                    iTransitionResId =
                    mBackwardAnimRes;
                }

                // An id of zero or below, such as the initial -1 for a direction never set, starts
                // nothing and leaves the tag as it was. Any holder already in the tag stays there,
                // cancelled if it was running.
                if (iTransitionResId > 0) {

                    final AnimationHolder newTransition =
                    new AnimationHolder(
                                loadAnimation(iTransitionResId),
                                direction);

                    // The holder is stored before starting so the next call on this view can find
                    // it, cancel it and reuse it.
                    item.setTag(R.id.ui_tag_transition, newTransition);
                    item.startAnimation(newTransition.transition);
                }

            } else {
                item.startAnimation(oldTransition.transition);
            }

        } else if (bUsingAnimator) {

            final AnimatorHolder oldTransition =
                    recycleTransition(item, direction);

            if (oldTransition == null) {

                final int iTransitionResId;

                if (direction) {

                    iTransitionResId =
                    mForwardAnimatorRes;
                } else {

                    iTransitionResId =
                    mBackwardAnimatorRes;
                }

                if (iTransitionResId > 0) {

                final AnimatorHolder newTransition =
                        new AnimatorHolder(
                                loadAnimator(iTransitionResId),
                                    direction);

                item.setTag(R.id.ui_tag_transition, newTransition);
                // Animators are bound to the view through setTarget, whereas view Animations are
                // started by the view itself.
                newTransition.transition.setTarget(item);
                newTransition.transition.start();
                }

            } else {
                oldTransition.transition.setTarget(item);
                oldTransition.transition.start();
            }
        }
    }

    @Override
    protected boolean onSwipeItem(View item, float velocityX) {

        // Swipes are never consumed here, so dispatchSwipeItem reports false unless a swipe
        // callback is set.
        return false;
    }

    /**
     * The generic return gives each branch its own holder type without a cast at the call site,
     * but the cast is unchecked. Example: if the tag holds a forward holder and direction is
     * false, that holder is cancelled if running and null is returned.
     */
    @SuppressWarnings("unchecked")
    private <H extends TransitionHolder>
    H recycleTransition(View item, boolean direction) {

        TransitionHolder recycleTransition =
                (TransitionHolder) item.getTag(R.id.ui_tag_transition);

        if (recycleTransition != null) {

            if (recycleTransition.isTransitionRunning())
                recycleTransition.cancelTransition();

            if (recycleTransition.isForward != direction)
                recycleTransition = null;
        }

        return (H) recycleTransition;
    }

    private static class AnimatorHolder
            extends TransitionHolder<Animator> {

        AnimatorHolder(Animator transition,
                       boolean forwardTransition) {

            super(transition, forwardTransition);
        }

        @Override
        boolean isTransitionRunning() {
            return transition.isRunning();
        }

        @Override
        void cancelTransition() {
            transition.cancel();
        }
    }

    private static class AnimationHolder
            extends TransitionHolder<Animation> {

        AnimationHolder(Animation transition,
                        boolean forwardTransition) {

            super(transition, forwardTransition);
        }

        @Override
        boolean isTransitionRunning() {
            // A view Animation has no running flag, so anything that has not ended counts as
            // running and gets cancelled.
            return !transition.hasEnded();
        }

        @Override
        void cancelTransition() {
            transition.cancel();
        }
    }

    /**
     * Pairs a transition with the direction it was built for; recycleTransition compares that
     * direction to decide whether to reuse it.
     */
    private static abstract class TransitionHolder<T> {

        final T transition;

        final boolean isForward;

        TransitionHolder(T transition,
                         boolean forwardTransition) {
            this.transition =
                    transition;
            this.isForward =
                    forwardTransition;
        }

        abstract boolean isTransitionRunning();

        abstract void cancelTransition();
    }
}
