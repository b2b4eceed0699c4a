/*
 * Receives an SVGA parse result and plays it on the marquee view's marqueeSvga image view. Parse
 * errors are ignored.
 */
package com.renranex.roar.widget;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

class LevelSvgaLoadCallback implements SVGAParser.ParseCompletion {
    final SuperMobileGiftMarqueeView view;

    LevelSvgaLoadCallback(SuperMobileGiftMarqueeView view) {
        this.view = view;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // Nothing is shown if the marquee view has no SVGA image view.
        if (null != view.marqueeSvga) {
            view.marqueeSvga.setVisibility(View.VISIBLE);
            SVGADrawable drawable = new SVGADrawable(videoItem);
            view.marqueeSvga.setImageDrawable(drawable);
            // A loop count of zero makes the animation repeat without end.
            view.marqueeSvga.setLoops(0);
            view.marqueeSvga.startAnimation();
        }
    }
}
