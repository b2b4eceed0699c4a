/*
 * When SVGA parsing completes, makes the held view visible if needed, wraps the parsed entity in
 * an SVGADrawable, sets it on the view with loops 0, starts the animation, and attaches an
 * SvgaAnimationCallback built from this listener. A null view makes the callback do nothing.
 */
package com.renranex.roar.utils;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

final class SvgaCompleteListener implements com.opensource.svgaplayer.SVGAParser.ParseCompletion {
    final SVGAImageView svgaView;
    SvgaCompleteListener(SVGAImageView svgaView) {
        this.svgaView = svgaView;
    }
    @Override
    public void onComplete(com.opensource.svgaplayer.SVGAVideoEntity videoItem) {
        if (svgaView != null) {
            // Only changes visibility when the view is not already VISIBLE.
            if(svgaView.getVisibility() != View.VISIBLE){
                svgaView.setVisibility(View.VISIBLE);
            }
            com.opensource.svgaplayer.SVGADrawable svgaDrawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
            svgaView.setImageDrawable(svgaDrawable);
            svgaView.setLoops(0);
            svgaView.startAnimation();
            svgaView.setCallback(new SvgaAnimationCallback(this));
        }
    }

    @Override
    public void onError() {

    }
}
