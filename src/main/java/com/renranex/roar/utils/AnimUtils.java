/*
 * Builds a translate animation by passing its start and end offsets and its duration unchanged to
 * TweenAnimationUtils.
 */
package com.renranex.roar.utils;

import android.view.animation.TranslateAnimation;

/**
 * View animation builders; see {@link TweenAnimationUtils}.
 */
public class AnimUtils {

    public static TranslateAnimation buildTranslateAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        return TweenAnimationUtils.buildTranslateAnimation(fromX, toX, fromY, toY, duration);
    }
}
