package com.renranex.roar.utils;

import com.opensource.svgaplayer.SVGACallback;

/**
 * Drops the drawable of a looping animation when it is stopped, so the view shows nothing.
 */
final class SvgaDrawableCallback implements SVGACallback {
    final SvgaLoadCallback owner;

    SvgaDrawableCallback(SvgaLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
        if (owner.imageView != null) {
            owner.imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
