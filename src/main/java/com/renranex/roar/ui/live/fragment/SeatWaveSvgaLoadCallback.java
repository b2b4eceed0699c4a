package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays a parsed SVGA animation once in the given view.
 */
class SeatWaveSvgaLoadCallback implements SVGAParser.ParseCompletion {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final SVGAImageView view;

    SeatWaveSvgaLoadCallback(LiveRoomMicSeatListFragmentV2 fragment, SVGAImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // Nothing is shown when no target view was given.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setImageDrawable(new SVGADrawable(videoItem));
            // One loop, so the animation plays once and then SeatWaveSvgaCallback is notified.
            view.setLoops(1);
            view.startAnimation();
            view.setCallback(new SeatWaveSvgaCallback(this));
        }
    }

    @Override
    public void onError() {

    }
}
