/*
 * Plays the bottom-bar SVGA once its file is parsed. onComplete wraps the video in a drawable,
 * plays it a single time while keeping the last frame, and attaches SvgaCallback to schedule the
 * delayed follow-up. Parse errors are ignored.
 */
package com.renranex.roar.ui.live.fragment;

import android.widget.ImageView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import android.view.View;

class SvgaCompleteListener implements SVGAParser.ParseCompletion {
    final SVGAImageView svgaView;
    final LiveRoomBottomOperFragment fragment;

    SvgaCompleteListener(LiveRoomBottomOperFragment liveRoomBottomOperFragment, SVGAImageView sVGAImageView) {
        this.fragment = liveRoomBottomOperFragment;
        this.svgaView = sVGAImageView;
    }

    @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
    public void onComplete(SVGAVideoEntity videoItem) {
        ImageView imageView = this.svgaView;
        if (imageView == null) {
            return;
        }
        // reportGIOTrack runs only when this play is what makes the view visible, not on repeat
        // plays into an already visible view.
        if (imageView.getVisibility() != View.VISIBLE) {
            this.svgaView.setVisibility(View.VISIBLE);
            this.fragment.reportGIOTrack();
        }
        SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
        this.svgaView.setImageDrawable(svgaDrawable);
        this.svgaView.setLoops(1);
        // Together with one loop and FillMode.Forward, this leaves the final frame on screen when
        // the animation ends instead of clearing the view.
        this.svgaView.setClearsAfterStop(false);
        this.svgaView.setFillMode(SVGAImageView.FillMode.Forward);
        this.svgaView.startAnimation();
        this.svgaView.setCallback(new SvgaCallback(this));
    }

    @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
    public void onError() {
    }
}
