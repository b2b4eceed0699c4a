/*
 * When an SVGA file finishes parsing, reveals the VIP card holder's marker layout and plays the
 * animation in its svgaRoomLive view, repeating it. A parse error does nothing, so the marker
 * keeps whatever visibility it had.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import android.widget.RelativeLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaRoomLiveCallback internal constructor(private val roomViews: VipCardAdapter.VipCardViewHolder) : SVGAParser.ParseCallback {
    override fun onError() {

    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // If the holder has no animation view, the marker also stays as it was.
        if (roomViews.svgaRoomLive != null) {
            val svgaMarker: RelativeLayout = roomViews.svgaMarker
            svgaMarker.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(svgaMarker, View.VISIBLE)
            val drawable = SVGADrawable(videoItem)
            roomViews.svgaRoomLive?.setImageDrawable(drawable)
            // A loop count of 0 makes the player repeat the animation without end.
            roomViews.svgaRoomLive?.setLoops(0)
            roomViews.svgaRoomLive?.startAnimation()
        }
    }
}
