/*
 * Plays a parsed SVGA animation on the activity's onekeyReplyHeart view, repeating without end
 * since loops 0 means endless in SVGAImageView; parse errors and a missing view are ignored.
 */
package com.renranex.roar.ui.activity

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.R

class SvgaCompleteListener(private val activity: OnekeyWattingReplyActivity) :SVGAParser.ParseCompletion{
    override fun onError() {

    }

    override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
        val drawable = SVGADrawable(svgaVideoEntity)
        activity.findViewById<SVGAImageView>(R.id.onekeyReplyHeart)?.let {
            it.setImageDrawable(drawable)
            it.loops = 0
            it.startAnimation()
        }
    }


}
