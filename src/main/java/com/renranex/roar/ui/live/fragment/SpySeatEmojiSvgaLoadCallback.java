/*
 * Parser callback bound to one spy seat holder; onComplete drives that holder's two emoji views
 * and an inline SVGACallback ends the cycle, while onError does nothing.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays a parsed SVGA emoji once on a spy-game seat, in place of its static image, and hides it
 * when done. A parse failure leaves the seat as it was.
 */
class SpySeatEmojiSvgaLoadCallback implements SVGAParser.ParseCompletion {
    final LiveRoomMicSeatListFragmentV2 fragment;
    final LiveRoomMicSeatListFragmentV2.SpySeatHolder holder;

    SpySeatEmojiSvgaLoadCallback(LiveRoomMicSeatListFragmentV2 fragment, LiveRoomMicSeatListFragmentV2.SpySeatHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // Both views are needed for the swap, so without either the animation is dropped.
        if (holder.emojiGif == null || holder.emojiSvga == null) {
            return;
        }
        holder.emojiGif.setVisibility(View.GONE);
        holder.emojiSvga.setVisibility(View.VISIBLE);
        holder.emojiSvga.setImageDrawable(new SVGADrawable(videoItem));
        // One loop means onFinished arrives after a single play-through instead of the animation
        // repeating.
        holder.emojiSvga.setLoops(1);
        holder.emojiSvga.startAnimation();
        holder.emojiSvga.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                // Only the SVGA view is hidden; the static image was already hidden, so the seat
                // shows neither afterwards.
                holder.emojiSvga.setVisibility(View.GONE);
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
        });
    }

    @Override
    public void onError() {
    }
}
