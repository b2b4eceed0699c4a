/*
 * The guest-seat counterpart of the user-seat listener: once the SVGA parses, it swaps the
 * holder's emoji image for the SVGA view and plays it once, with a badge playback callback that
 * holds this listener.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SeatBadgeAnimCompleteListener implements SVGAParser.ParseCompletion {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.GuestSeatHolder holder;

    SeatBadgeAnimCompleteListener(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.GuestSeatHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        ImageView imageView = holder.emojiGif;
        // A holder whose emoji image or SVGA view is null drops the parsed animation.
        if (imageView == null || holder.emojiSvga == null) {
            return;
        }
        imageView.setVisibility(View.GONE);
        holder.emojiSvga.setVisibility(View.VISIBLE);
        SVGADrawable drawable = new SVGADrawable(videoItem);
        holder.emojiSvga.setImageDrawable(drawable);
        // Plays a single loop; the callback set next handles the end of playback.
        holder.emojiSvga.setLoops(1);
        holder.emojiSvga.startAnimation();
        holder.emojiSvga.setCallback(new SeatBadgePlaybackCallback(SeatBadgeAnimCompleteListener.this));
    }

    /**
     * Parse errors are ignored, leaving the guest seat unchanged.
     */
    @Override
    public void onError() {

    }
}
