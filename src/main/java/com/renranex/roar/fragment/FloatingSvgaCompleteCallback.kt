/*
 * Receives the parsed SVGA animation from FloatingScreenItemClickListener and plays it once in the
 * fragment's svgaView. Large animations are scaled to the screen width. If the fragment has no
 * view or no svgaView, nothing happens. A parse error is swallowed without any visible effect.
 */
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

class FloatingSvgaCompleteCallback(val screen: FloatingScreenItemClickListener) : SVGAParser.ParseCompletion {

    override fun onError() {

    }

    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
        // 创建drawable对象
        val drawable = SVGADrawable(svgaVideoEntity)
    screen.fragment.view?.run {
        findViewById<SVGAImageView>(R.id.svgaView)?.apply { //动画
            // Only animations wider and taller than 700 are matrix-scaled. A 700-wide one, or a
            // 1500x600 one, falls through to FIT_CENTER.
            if (svgaVideoEntity.videoSize!!.width > 700 && svgaVideoEntity.videoSize!!.height > 700) {
                scaleType = ImageView.ScaleType.MATRIX
                val matrix = Matrix()
                // The scale maps the animation width onto the screen width. For example, screen
                // width 1080 and animation width 1500 give 0.72, applied to both axes, so the
                // height keeps its aspect ratio.
                val scale = (DipUtils.screenWidth * 1f / svgaVideoEntity.videoSize!!.width).toFloat()
                matrix.setScale(scale, scale)
                imageMatrix = matrix
            } else {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            visibility = View.VISIBLE
            setImageDrawable(drawable)
            // Setting loops to 1 makes the animation play a single time per tap.
            loops = 1
            startAnimation()
        }}
    }
}
