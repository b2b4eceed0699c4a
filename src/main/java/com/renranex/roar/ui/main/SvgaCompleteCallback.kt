/*
 * Parse callback that plays a finished SVGA animation, looping, in the svgaView inside the view
 * held by the shared reference.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.draridex.hwpeiyuyin.R
import kotlin.jvm.internal.Ref

class SvgaCompleteCallback(private val ref: Ref.ObjectRef<View?>) :
    SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        val drawable =
            SVGADrawable(videoItem)
        // The reference is read only on completion, so it may be filled after parsing starts; a
        // null view or missing child skips playback.
        ref.element?.findViewById<SVGAImageView>(R.id.svgaView)
            ?.let {
                it.setImageDrawable(drawable)
                // In the SVGA player, zero loops repeats the animation endlessly.
                it.loops = 0
                it.startAnimation()
            }

    }

    override fun onError() {
    }
}
