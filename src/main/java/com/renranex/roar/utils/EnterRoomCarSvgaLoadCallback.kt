package com.renranex.roar.utils

import android.view.View

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class EnterRoomCarSvgaLoadCallback(val svgaView: SVGAImageView?, val nameView: View?) : SVGAParser.ParseCallback {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // Plays the decoded SVGA once. The finish listener receives this callback.
        if (svgaView != null) {
            svgaView.visibility = View.VISIBLE
            val svgaDrawable = SVGADrawable(videoItem)
            svgaView.setImageDrawable(svgaDrawable)
            svgaView.loops = 1
            svgaView.startAnimation()
            svgaView.callback = SvgaFinishListener(this)
        }
    }

    override fun onError() {
        // On a decode failure the nickname view is dismissed straight away.
        EnterRoomAnimHelper.playDimissNickNameAnim(nameView)
    }
}
