/*
 * Plays a parsed SVGA animation on the activity's iceSvgView and stores the parsed entity in
 * iceSvgaEntity before playback starts. A parse error changes nothing.
 */
package com.renranex.roar.ui.rongyun;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaOnceCallback implements SVGAParser.ParseCompletion {
    final ConversationDynamicActivity activity;

    SvgaOnceCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        this.activity.iceSvgaEntity = videoItem;
        SVGADrawable drawable = new SVGADrawable(videoItem);
        this.activity.iceSvgView.setImageDrawable(drawable);
        // A loop count of 1 plays a single pass, unlike the fragment animation set to -1.
        this.activity.iceSvgView.setLoops(1);
        this.activity.iceSvgView.startAnimation();
    }

    @Override
    public void onError() {
    }
}
