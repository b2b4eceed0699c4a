/*
 * Plays a parsed SVGA animation in the profile page's svgaEffect view. It works out one loop's
 * length in whole seconds and picks a loop count so that total playback lasts about ten seconds,
 * repeating short clips to fill that span.
 */
package com.renranex.roar.ui.activity;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import unnamed.ActivityMyQzoneBinding;

class SvgaLoadCallback implements SVGAParser.ParseCompletion {
    final SvgaLoadRunnable loader;

    SvgaLoadCallback(SvgaLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // If the binding has no svgaEffect view, the parsed animation is ignored.
        if (((ActivityMyQzoneBinding)loader.owner.activity.binding).svgaEffect != null) {
            int frames = videoItem.getFrames();
            int fps = videoItem.getFPS();
            // Whole seconds of one loop by integer division, e.g. 45 frames at 20 fps gives 2;
            // missing frame or fps data, or a clip under one second, counts as 1.
            int time = (fps > 0 && frames > 0) ? Math.max(1, frames / fps) : 1;
            SVGADrawable drawable = new SVGADrawable(videoItem);
            ((ActivityMyQzoneBinding)loader.owner.activity.binding).svgaEffect.setImageDrawable(drawable);
            // The loop count is 10 / time with integer division, so time 3 gives 3 loops (about 9
            // s) and time 1 gives 10 loops; clips of ten seconds or more play once.
            if (time >= 10) {
                ((ActivityMyQzoneBinding)loader.owner.activity.binding).svgaEffect.setLoops(1);
            } else {
                ((ActivityMyQzoneBinding)loader.owner.activity.binding).svgaEffect.setLoops(10 / time);
            }
            ((ActivityMyQzoneBinding)loader.owner.activity.binding).svgaEffect.startAnimation();
        }
    }

    /**
     * Parse failures are ignored and leave the view as it was.
     */
    @Override
    public void onError() {
    }
}
