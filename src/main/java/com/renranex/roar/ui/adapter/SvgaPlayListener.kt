/*
 * Plays a parsed SVGA animation once in the view held by viewRef. It then attaches a
 * FollowStyleAnimCallback, so SpotAdapter.setFollowViewStyle runs with the flag, view and position
 * stored here. A null view skips both playback and the style update.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.opensource.svgaplayer.SVGAImageView
import kotlin.jvm.internal.Ref

class SvgaPlayListener(
    val owner: SpotAdapter,
    private val viewRef: Ref.ObjectRef<SVGAImageView?>,
    val flag: Boolean,
    val view: View,
    val position: Int
) : com.opensource.svgaplayer.SVGAParser.ParseCompletion {

    override fun onError() {

    }

    override fun onComplete(videoItem: com.opensource.svgaplayer.SVGAVideoEntity) {
        viewRef.element?.apply {
            visibility = View.VISIBLE
            val d1 = com.opensource.svgaplayer.SVGADrawable(videoItem)
            setImageDrawable(d1)
            loops = 1
            startAnimation()
            callback = FollowStyleAnimCallback(this@SvgaPlayListener)
        }
    }

}
