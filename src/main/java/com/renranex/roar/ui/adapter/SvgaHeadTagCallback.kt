/*
 * Parse callback that, once an SVGA animation is decoded, installs it in the holder's headTagSvg
 * view and starts it looping; room is read only for the log line.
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

/**
 * 处理房间列表热门标签的svgaPlayer动画播放回调
 * @param room 房间数据，仅用于打印日志
 * @property holder 展示svga动画的ItemView的viewHolder
 */
class SvgaHeadTagCallback internal constructor(private val room: RoomData?, private val holder: BaseViewHolder?) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        LogUtils.d("svgahot", "decodeFromAssets,title = ${room?.title}")
        val drawable = SVGADrawable(videoItem)
        holder?.getView<SVGAImageView>(R.id.headTagSvg)?.apply {
            setImageDrawable(drawable)
            // A loops value of 0 makes the SVGA player repeat the animation indefinitely.
            loops = 0
            startAnimation()
        }
    }
    /**
     * A parse failure leaves the view as it was.
     */
    override fun onError() {
    }
}
