/*
 * Puts a finished SVGA parse on the marquee view's marqueeSvga: that view is made visible, given a
 * drawable built from the parsed entity, and started looping.
 */
package com.renranex.roar.widget;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Parse errors are ignored. A null marqueeSvga drops the result.
 */
class RocketSvgaLoadCallback implements SVGAParser.ParseCompletion {
    final SuperMobileGiftMarqueeView view;

    RocketSvgaLoadCallback(SuperMobileGiftMarqueeView view) {
        this.view = view;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // The field is read when parsing completes, so the result goes to whatever marqueeSvga
        // holds at that moment.
        if (null != view.marqueeSvga) {
            view.marqueeSvga.setVisibility(View.VISIBLE);
            SVGADrawable drawable = new SVGADrawable(videoItem);
            view.marqueeSvga.setImageDrawable(drawable);
            // In SVGAImageView, 0 loops means repeat indefinitely.
            view.marqueeSvga.setLoops(0);
            view.marqueeSvga.startAnimation();
        }
    }
}
