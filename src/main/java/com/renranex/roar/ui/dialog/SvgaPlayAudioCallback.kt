/*
 * Takes a parsed SVGA animation for an AudioPlayCallback and plays it in its host's playAudioAnim
 * view: it shows the view, gives it a drawable built from the entity and starts it.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class SvgaPlayAudioCallback(private val host: AudioPlayCallback) : SVGAParser.ParseCallback {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // If the host has no such view, nothing happens.
        host.host.findViewById<SVGAImageView>(R.id.playAudioAnim)?.also {
            it.visibility = View.VISIBLE
            val drawable = SVGADrawable(videoItem)
            host.host.findViewById<SVGAImageView>(R.id.playAudioAnim)?.setImageDrawable(drawable)
            // A loop count of 0 makes SVGAImageView repeat the animation without end.
            host.host.findViewById<SVGAImageView>(R.id.playAudioAnim)?.loops = 0
            host.host.findViewById<SVGAImageView>(R.id.playAudioAnim)?.startAnimation()
        }
    }

    override fun onError() {
    }

}
