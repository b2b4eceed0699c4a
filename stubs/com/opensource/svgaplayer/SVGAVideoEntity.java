// Stand-in for SVGAPlayer-Android: a decoded animation's movie parameters (view box, frame rate,
// frame count). Sprites are not decoded by this stand-in, so the player only keeps the timing.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {
    /** Frames per second; read as {@code videoItem.FPS} by Kotlin callers. */
    public int FPS;
    /** Number of frames; read as {@code videoItem.frames}. */
    public int frames;
    private SVGARect videoSize;

    public SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.videoSize = new SVGARect(0, 0, width, height);
        this.FPS = fps > 0 ? fps : 20;
        this.frames = Math.max(frames, 0);
    }

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    /** Play time of one loop in milliseconds. */
    long durationMillis() {
        return FPS <= 0 ? 0 : frames * 1000L / FPS;
    }
}
