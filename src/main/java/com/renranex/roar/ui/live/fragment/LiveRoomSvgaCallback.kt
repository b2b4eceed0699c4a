package com.renranex.roar.ui.live.fragment

import com.opensource.svgaplayer.SVGACallback

/**
 * Playback callback of a room's one-shot effect animation: the view clears itself after its single
 * loop, so no step needs handling.
 */
class LiveRoomSvgaCallback : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
