// Stand-in for Tencent VAP: the animation parameters read from a VAP file's "vapc" box.
package com.tencent.qgame.animplayer

class AnimConfig {
    /** Frames per second. */
    var fps = 0
    /** Number of frames of one play. */
    var totalFrames = 0
    /** Size of the shown animation. */
    var width = 0
    var height = 0
    /** Size of the encoded video (colour and alpha halves side by side). */
    var videoWidth = 0
    var videoHeight = 0

    override fun toString(): String = "AnimConfig(fps=$fps, totalFrames=$totalFrames, width=$width, height=$height)"
}
