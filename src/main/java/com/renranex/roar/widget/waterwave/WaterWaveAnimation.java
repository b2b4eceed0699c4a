package com.renranex.roar.widget.waterwave;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Keeps the waves of a {@link WaveView} running: one wave length per second, for ever, until
 * {@link #cancel()}.
 */
public class WaterWaveAnimation {
    private final WaveView waveView;
    private ObjectAnimator animator;

    public WaterWaveAnimation(WaveView waveView) {
        this.waveView = waveView;
    }

    public void start() {
        if (waveView == null || animator != null) return;
        animator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
