/*
 * Bridges framework Animator callbacks to a ViewPropertyAnimatorListener, reporting start, end and
 * cancel against the stored view instead of against the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Only start, end and cancel reach the listener; a repeat lands in the empty method inherited from
 * the adapter.
 */
class ForwardingAnimatorListener extends AnimatorListenerAdapter {
    final ViewPropertyAnimatorCompat owner;
    final ViewPropertyAnimatorListener listener;
    final View view;

    ForwardingAnimatorListener(ViewPropertyAnimatorCompat owner, ViewPropertyAnimatorListener listener, View view) {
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
