package com.renranex.roar.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Small builders for view animations.
 */
public class TweenAnimationUtils {

    public static AnimationSet buildAnimationSet(boolean shareInterpolator, Animation... animations) {
        AnimationSet set = new AnimationSet(shareInterpolator);
        for (Animation a : animations) {
            set.addAnimation(a);
        }
        return set;
    }

    /** Scales around the view's centre. */
    public static ScaleAnimation buildScaleAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        ScaleAnimation a = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(duration);
        return a;
    }

    /** Moves by pixels; the view stays where it ends. */
    public static TranslateAnimation buildTranslateAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        return buildTranslateAnimation(fromX, toX, fromY, toY, duration, true);
    }

    public static TranslateAnimation buildTranslateAnimation(float fromX, float toX, float fromY, float toY, long duration, boolean fillAfter) {
        TranslateAnimation a = new TranslateAnimation(fromX, toX, fromY, toY);
        a.setDuration(duration);
        a.setFillAfter(fillAfter);
        return a;
    }
    /** Scales around a pivot given as fractions of the view's size, after startOffset ms. */
    public static ScaleAnimation buildScaleAnimation(float fromX, float toX, float fromY, float toY,
                                                     float pivotX, float pivotY, long duration, long startOffset) {
        ScaleAnimation a = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
        a.setDuration(duration);
        a.setStartOffset(startOffset);
        return a;
    }

    /**
     * Grows the view from a point offset by (deltaX, deltaY) pixels into its own place, fading in.
     */
    public static Animation dismissInputAnimation(int deltaX, int deltaY, long duration) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new TranslateAnimation(deltaX, 0f, deltaY, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(duration);
        return set;
    }

    /** The reverse of {@link #dismissInputAnimation}: shrinks the view towards the offset point. */
    public static Animation shrinkInputAnimation(int deltaX, int deltaY, long duration) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new TranslateAnimation(0f, deltaX, 0f, deltaY));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(duration);
        set.setFillAfter(true);
        return set;
    }

    /** Slides the view up from startY + expandOffset pixels to startY while fading in. */
    public static Animation expandButtonAnimation(int startY, int expandOffset, long duration) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0f, 0f, startY + expandOffset, startY));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(duration);
        set.setFillAfter(true);
        return set;
    }
}
