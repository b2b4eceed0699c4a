/*
 * Reacts to an SVGA player's finish event by setting the owner's svgaView to GONE; pause, repeat
 * and per-frame step events do nothing.
 */
package com.renranex.roar.utils;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;

/**
 * Hides the view of a looping animation when it is stopped.
 */
final class SvgaAnimationCallback implements SVGACallback {
    final SvgaCompleteListener owner;

    SvgaAnimationCallback(SvgaCompleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFinished() {
        // The view is read from the owner only when the animation finishes, and a null view leaves
        // nothing to hide.
        if (owner.svgaView != null) {
            owner.svgaView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
