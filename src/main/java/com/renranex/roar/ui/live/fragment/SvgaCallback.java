/*
 * Handles the end of the bottom-bar SVGA animation: on finish it posts the fragment's runnable on
 * the SVGA view with a 2000 ms delay. Pause, repeat and step events are ignored.
 */
package com.renranex.roar.ui.live.fragment;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGACallback;

class SvgaCallback implements SVGACallback {
    final SvgaCompleteListener listener;

    SvgaCallback(SvgaCompleteListener listener) {
        this.listener = listener;
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public void onFinished() {
        ImageView svgaView = this.listener.svgaView;
        // With no view there is nothing to post on, so the follow-up runnable is not scheduled.
        if (svgaView != null) {
            svgaView.postDelayed(this.listener.fragment.runnable, 2000L);
        }
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public void onPause() {
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public void onRepeat() {
    }

    @Override // com.opensource.svgaplayer.SVGACallback
    public void onStep(int frame, double percentage) {
    }
}
