/*
 * When an SVGA animation finishes and EnterRoomAnimHelper.timeLengthMaxType is 1, plays the
 * nickname dismiss animation on the host's nameView. The other callbacks do nothing.
 */
package com.renranex.roar.utils

class SvgaFinishListener(private val host: EnterRoomCarSvgaLoadCallback) : com.opensource.svgaplayer.SVGACallback {
    override fun onFinished() {
        if(EnterRoomAnimHelper.timeLengthMaxType == 1){
            EnterRoomAnimHelper.playDimissNickNameAnim(host.nameView)
        }
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onPause() {
    }
}
