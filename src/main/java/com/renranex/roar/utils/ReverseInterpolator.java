/*
 * Interpolator that runs an animation backwards: input 0.25 gives 0.75, and 1 gives 0.
 */
package com.renranex.roar.utils;

import android.view.animation.Interpolator;

final class ReverseInterpolator implements Interpolator {
    ReverseInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        return Math.abs(input - 1.0F);
    }
}
