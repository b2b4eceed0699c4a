/*
 * Holds the SeatWaveSvgaLoadCallback that started the animation and hides that callback's view
 * when playback ends; pause, repeat and step events are ignored.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;

/**
 * When a seat's one-shot audio-wave animation has played, its view is hidden again.
 */
class SeatWaveSvgaCallback implements SVGACallback {
    final SeatWaveSvgaLoadCallback owner;

    SeatWaveSvgaCallback(SeatWaveSvgaLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // The load callback accepts a null view, so this guards that case.
        if (owner.view != null) {
            owner.view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onStep(int frame, double percentage) {
    }
}
