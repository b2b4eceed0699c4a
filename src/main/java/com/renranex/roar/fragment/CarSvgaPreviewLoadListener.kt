package com.renranex.roar.fragment

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R
import com.renranex.roar.ui.jchat.DipUtils

/**
 * Plays a parsed animation once in the fragment's svgaView; parse errors are ignored.
 */
class CarSvgaPreviewLoadListener internal constructor(private val listener: CarSvgaPreviewClickListener) :
    SVGAParser.ParseCompletion {

    override fun onError() {
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val svgaDrawable = SVGADrawable(videoItem)
        val sVGAImageView = listener.fragment.view?.findViewById<SVGAImageView>(R.id.svgaView)
        if (sVGAImageView != null) {
            val width: Double = videoItem.videoSize!!.width
            val height: Double = videoItem.videoSize!!.height
            val sizeThreshold: Double = 700.0
            // large animations are scaled to fit the screen width
            if (width > sizeThreshold && height > sizeThreshold) {
                // Applies only when both sides exceed 700.
                sVGAImageView.scaleType = ImageView.ScaleType.MATRIX
                val matrix = Matrix()
                // DipUtils.WW over the animation width, same on both axes; e.g. WW of 1080 and
                // width 900 give 1.2.
                val f = (DipUtils.WW * 1.0f / width).toFloat()
                matrix.setScale(f, f)
                sVGAImageView.imageMatrix = matrix
            } else {
                // Smaller animations, or ones over 700 on only one side, fit centred.
                sVGAImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            sVGAImageView.visibility = View.VISIBLE
            sVGAImageView.setImageDrawable(svgaDrawable)
            // One loop, so the animation plays once and stops.
            sVGAImageView.loops = 1
            sVGAImageView.startAnimation()
        }
    }
}
