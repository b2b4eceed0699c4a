/*
 * Once the SVGA parser finishes decoding, the animation is wrapped in a drawable and played once
 * in the fragment's svgaView. Large animations use matrix scaling, and all others use fit-center.
 * A LiveRoomSvgaCallback is then attached. Nothing happens if the fragment has no view.
 */
package com.renranex.roar.ui.live.fragment

import android.graphics.Matrix
import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R
import com.renranex.roar.ui.jchat.DipUtils

class LiveRoomSvgaLoadListener(val fragment: LiveRoomSVGAFragment) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        fragment.view?.findViewById<SVGAImageView>(R.id.svgaView)?.run {
            val width = videoItem.videoSize?.width
            val height = videoItem.videoSize?.height
            // Large animations are scaled to fit the screen width
            if (width!! > 700 && height!! > 700) {
                scaleType = ImageView.ScaleType.MATRIX
                var matrix = Matrix()
                // Example: a screen width of 1080 and an animation width of 1350 give a scale of
                // 0.8, which is applied to both axes so the aspect ratio is kept.
                val scale = (DipUtils.screenWidth * 1.0f / width).toFloat()
                matrix.setScale(scale, scale)
                imageMatrix = matrix
            } else {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            visibility = View.VISIBLE
            setImageDrawable(drawable)
            loops = 1
            startAnimation()
        }
        // The view is looked up again to attach the callback after playback has started; this is
        // skipped when the view is gone.
        fragment.view?.findViewById<SVGAImageView>(R.id.svgaView)?.callback =
            LiveRoomSvgaCallback()
    }

    /**
     * Parse failures are ignored, and no view is touched.
     */
    override fun onError() {
    }
}
