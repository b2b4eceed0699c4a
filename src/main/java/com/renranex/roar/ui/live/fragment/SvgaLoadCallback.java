/*
 * Plays a parsed SVGA emoji once on one mic-seat holder, in place of its GIF view. It then gives
 * the player a FinishClickListener built from this loader.
 */
package com.renranex.roar.ui.live.fragment;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import android.view.View;

class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.RadioSeatHolder holder;

    SvgaLoadCallback(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.RadioSeatHolder radioSeatHolder) {
        this.fragment = fragment;
        this.holder = radioSeatHolder;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // Both views must exist, because one is hidden and the other shown.
        if (!(this.holder.emojiGif == null || this.holder.emojiSvga == null)) {
            this.holder.emojiGif.setVisibility(View.GONE);
            this.holder.emojiSvga.setVisibility(View.VISIBLE);
            SVGADrawable drawable = new SVGADrawable(videoItem);
            this.holder.emojiSvga.setImageDrawable(drawable);
            // The loop count is 1, so the animation plays a single time.
            this.holder.emojiSvga.setLoops(1);
            this.holder.emojiSvga.startAnimation();
            // The player callback is set after startAnimation, and FinishClickListener gets this
            // loader.
            this.holder.emojiSvga.setCallback(new FinishClickListener(this));
        }
    }
}
