package com.renranex.roar.utils;

import android.view.animation.TranslateAnimation;

/**
 * View animation builders; see {@link AnimationUtils2}.
 */
public class AnimUtils {

    public static TranslateAnimation buildTranslateAnimation(float fromX, float toX, float fromY, float toY, long duration) {
        return AnimationUtils2.buildTranslateAnimation(fromX, toX, fromY, toY, duration);
    }
}
