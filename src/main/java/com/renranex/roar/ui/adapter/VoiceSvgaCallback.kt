/*
 * Finishes the animated display for a playing voice clip once its SVGA file is parsed. On success
 * it shows the animation view and starts the drawable with loops set to 0. On a parse error it
 * shows the container's voiceLine again, hides the animation view and turns Agora channel playback
 * and local audio back on. It leaves the player and the container's tag unchanged.
 */
package com.renranex.roar.ui.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.draridex.hwpeiyuyin.R

import unnamed.AgoraEngineManager

class VoiceSvgaCallback(
    private val svgaView: SVGAImageView?,
    private val containerView: View?
) : SVGAParser.ParseCallback {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        svgaView?.apply {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
            loops = 0
            startAnimation()
        }

    }

    override fun onError() {
        containerView?.findViewById<View>(R.id.voiceLine)?.apply {
            visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(this, View.VISIBLE)
        }
        // The voiceLine is looked up through the container, so a null container leaves the line
        // hidden while the animation view is still hidden.
        svgaView?.visibility = View.GONE
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication())
            .enablePlayChannel(true)
        AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).enableLocalAudio(true)
    }
}
