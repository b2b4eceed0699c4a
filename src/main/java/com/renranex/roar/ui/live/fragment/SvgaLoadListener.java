/*
 * Parse callback for a host emoji SVGA animation. When parsing completes, it hides the GIF view,
 * shows the SVGA view, plays the animation once and attaches a HostEmojiSvgaPlayCallback for
 * playback events. Parse errors are ignored.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaLoadListener implements SVGAParser.ParseCompletion {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.HosterSeatHolder holder;
    
    SvgaLoadListener(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.HosterSeatHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }
    
    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        // If either view is null, the parsed animation is dropped and nothing on screen changes.
        if (holder.emojiGif != null && holder.emojiSvga != null) {
            holder.emojiGif.setVisibility(View.GONE);
            
            holder.emojiSvga.setVisibility(View.VISIBLE);
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
            holder.emojiSvga.setImageDrawable(drawable);
            // A loop count of 1 plays the animation a single time.
            holder.emojiSvga.setLoops(1);
            holder.emojiSvga.startAnimation();
            
            holder.emojiSvga.setCallback(new HostEmojiSvgaPlayCallback(this));
        }
    }

    @Override
    public void onError() {
    }
}
