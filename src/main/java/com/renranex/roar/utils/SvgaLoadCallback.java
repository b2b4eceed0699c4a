/*
 * Receives the result of decoding one SVGA for one image view. On success it makes the view
 * visible, wraps the decoded entity in a drawable, loops it endlessly and starts it. A decode
 * error leaves the view unchanged.
 */
package com.renranex.roar.utils;

import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

final class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    final SVGAImageView imageView;

    SvgaLoadCallback(SVGAImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
        // The VAP path in HeadFrameUpdater can pass a null view, so the result is dropped.
        if (imageView == null){
            return;
        }

        if (imageView.getVisibility() != View.VISIBLE){
            imageView.setVisibility(View.VISIBLE);
        }

        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
        imageView.setImageDrawable(drawable);
        // In SVGAImageView a loop count of 0 means repeat forever.
        imageView.setLoops(0);
        imageView.startAnimation();
        // Registered after the animation starts, wrapping this callback instance.
        imageView.setCallback(new SvgaDrawableCallback(SvgaLoadCallback.this));
    }
}
