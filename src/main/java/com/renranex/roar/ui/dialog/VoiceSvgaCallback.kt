/*
 * Handles the parse result of the voice SVGA animation in the regression-user dialog. The view is
 * hidden on error, or shown and played once when parsing succeeds.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class VoiceSvgaCallback(val dialog: RegressionUserDialog): SVGAParser.ParseCompletion {

    override fun onError() {
        // On a parse failure the animation view is hidden.
        dialog.findViewById<SVGAImageView>(R.id.voiceSvga).visibility = View.GONE
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable = SVGADrawable(videoItem)
        dialog.findViewById<SVGAImageView>(R.id.voiceSvga).run {
            // The view is made visible before the drawable is set and the animation starts.
            visibility = View.VISIBLE
            setImageDrawable(drawable)
            // With loops set to 1, the animation plays through once.
            loops = 1
            startAnimation()
        }
    }


}
