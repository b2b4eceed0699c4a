/*
 * An SVGA callback that starts TeamFightHelper's cycle animation on the owner's view when an
 * animation finishes, using an empty URL if svgaUrl is null.
 */
package com.renranex.roar.utils

import com.opensource.svgaplayer.SVGACallback

class SvgaAnimListener(private val owner: TeamFightArmLevelCycleSvgaLoadCallback) : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
        TeamFightHelper.playCircleAnim(owner.svgaUrl.orEmpty(), owner.svgaView)
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
