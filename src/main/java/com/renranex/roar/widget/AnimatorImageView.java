/*
 * Image view that runs its AnimationDrawable only while it is attached and VISIBLE, and stops it
 * on detach or when set INVISIBLE or GONE. The attach hook, the detach hook and setVisibility all
 * go through animator.
 */
package com.renranex.roar.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimatorImageView extends AppCompatImageView {
    public AnimatorImageView(Context context) {
        super(context);
    }

    public AnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Always stops first, so a true call starts the drawable again instead of leaving a running
     * animation as it is. A drawable that is not an AnimationDrawable throws ClassCastException,
     * which is swallowed, so the call does nothing.
     */
    public void animator(boolean bl){
        try {
            AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
            if (animationDrawable == null){
                return;
            }
            animationDrawable.stop();
            if (bl) {
                animationDrawable.start();
            }
        }catch (Exception e){

        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts only if the view is already visible when attached; otherwise a later
        // setVisibility(VISIBLE) starts it.
        if (getVisibility() == VISIBLE){
            animator(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animator(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE){
            animator(true);
        }else {
            animator(false);
        }
    }
}
