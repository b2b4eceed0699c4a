/*
 * Receives the SVGA parse result for a LotteryView and drives its lotterySvga view. On success the
 * view is made visible, given an SVGADrawable of the parsed entity, set to loops -1 and started.
 * On failure a static lottery icon replaces it, and visibility is left as it was.
 */
package com.renranex.roar.widget

import android.view.View
import android.widget.ImageView

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R
import com.draridex.hwpeiyuyin.R as HwR

class LotterySvgaViewCallback(private val view: LotteryView): SVGAParser.ParseCompletion {

    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
        // Every lookup uses a safe call, so a layout without lotterySvga just skips that step.
        view.findViewById<SVGAImageView>(R.id.lotterySvga)?.visibility = View.VISIBLE
        val drawable = SVGADrawable(svgaVideoEntity)
        view.findViewById<SVGAImageView>(R.id.lotterySvga)?.setImageDrawable(drawable)
        view.findViewById<SVGAImageView>(R.id.lotterySvga)?.loops = -1
        view.findViewById<SVGAImageView>(R.id.lotterySvga)?.startAnimation()
    }

    override fun onError() {
        // SVGAImageView extends ImageView, so looking it up as ImageView still works here.
        view.findViewById<ImageView>(R.id.lotterySvga)?.setImageResource(HwR.drawable.icon_draw_lottery_small)
    }
}
