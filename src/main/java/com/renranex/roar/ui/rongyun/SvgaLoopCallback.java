/*
 * Plays a parsed SVGA animation on the conversation fragment's SVG view. setLoops(-1) sets no end
 * to the looping. A parse error leaves the view unchanged. conversationFragment must exist when
 * parsing completes.
 */
package com.renranex.roar.ui.rongyun;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class SvgaLoopCallback implements SVGAParser.ParseCompletion {
    final ConversationDynamicActivity activity;

    SvgaLoopCallback(ConversationDynamicActivity conversationDynamicActivity) {
        this.activity = conversationDynamicActivity;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        this.activity.conversationFragment.getSvg().setImageDrawable(new SVGADrawable(videoItem));
        this.activity.conversationFragment.getSvg().setLoops(-1);
        this.activity.conversationFragment.getSvg().startAnimation();
    }

    @Override
    public void onError() {
    }
}
