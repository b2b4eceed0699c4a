package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Forwards start, end and cancel with the view instead of the animator. Repeat keeps the adapter's
 * no-op.
 */
class ForwardingAnimatorListener extends AnimatorListenerAdapter {
    final AnimationOwner owner;
    final AnimationListener listener;
    final View view;

    ForwardingAnimatorListener(AnimationOwner owner, AnimationListener listener, View view) {
        this.owner = owner;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.listener.onAnimationCancel(this.view);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.listener.onAnimationEnd(this.view);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.listener.onAnimationStart(this.view);
    }
}
