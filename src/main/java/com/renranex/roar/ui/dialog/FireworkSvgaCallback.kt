/*
 * Takes a parsed SVGA animation for a NewAccountGiftDialog and plays it in the fireworkDisplaySvga
 * view. Each step is skipped when the dialog has no view or the view is not found, and parse
 * errors are ignored.
 */
package com.renranex.roar.ui.dialog

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class FireworkSvgaCallback internal constructor(internal val dialog : NewAccountGiftDialog): SVGAParser.ParseCallback{
    override fun onComplete(videoItem: SVGAVideoEntity) {

        val drawable = SVGADrawable(videoItem)

        dialog.view?.findViewById<SVGAImageView>(R.id.fireworkDisplaySvga)?.setImageDrawable(drawable)
        // The animation plays a single time, unlike TextSvgaCallback, which sets -1.
        dialog.view?.findViewById<SVGAImageView>(R.id.fireworkDisplaySvga)?.loops = 1
        dialog.view?.findViewById<SVGAImageView>(R.id.fireworkDisplaySvga)?.startAnimation()
    }

    override fun onError() {

    }
}
