/*
 * Completion callback for parsing the gift-button SVGA animation. On success it makes the view
 * visible and starts the parsed animation; on error it shows the static gift icon instead.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.draridex.hwpeiyuyin.R;

class GiftSvgaCallback implements SVGAParser.ParseCompletion {
    GiftSvgaCallback(LiveRoomBottomOperFragment fragment, SVGAImageView svgaView) {
        this.fragment = fragment;
        this.svgaView = svgaView;
    }

    final LiveRoomBottomOperFragment fragment;

    final SVGAImageView svgaView;

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // With a null view there is nothing to draw into, so the parsed animation is dropped.
        if (svgaView == null) return;
        if (svgaView.getVisibility() != View.VISIBLE) {
            svgaView.setVisibility(View.VISIBLE);
        }
        SVGADrawable drawable = new SVGADrawable(videoItem);
        svgaView.setImageDrawable(drawable);
        // The loop count is set to -1 before starting, and the view decides how that value
        // repeats.
        svgaView.setLoops(-1);
        // Starts playing the drawable that was just set on the view.
        svgaView.startAnimation();
    }

    @Override
    public void onError() {
        svgaView.setImageResource(R.drawable.icon_gift);
    }
}
