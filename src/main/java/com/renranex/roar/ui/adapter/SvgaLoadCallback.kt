/*
 * Receives the result of an SVGA parse started for one room's row and plays it in that row's
 * svgaView. On success the parsed entity is wrapped in an SVGADrawable, set on the view and
 * started; a failed parse leaves the view unchanged.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.RoomData
import com.renranex.roar.utils.LogUtils
import com.draridex.hwpeiyuyin.R

class SvgaLoadCallback(private val roomData: RoomData?, private val holder: BaseViewHolder?) : SVGAParser.ParseCompletion {
    override fun onError() {
    }

    override fun onComplete(videoItem: SVGAVideoEntity) {
        LogUtils.d("svgahot", "decodeFromAssets,title = ${roomData?.title}")
        val ds = SVGADrawable(videoItem)
        // The view is looked up only when parsing completes, so nothing plays if the holder is
        // null or has no svgaView.
        holder?.getView<SVGAImageView>(R.id.svgaView)?.let {
            it?.apply {
                setImageDrawable(ds)
                loops = 0  // loop forever
                startAnimation()
            }
        }

    }
}
