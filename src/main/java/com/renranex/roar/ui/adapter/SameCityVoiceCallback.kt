/*
 * Applies a parsed sound animation to a same-city row's ivSound, or shows the static sound icon if
 * parsing fails.
 */
package com.renranex.roar.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.Item
import com.renranex.roar.utils.LogUtils
import com.draridex.hwpeiyuyin.R

class SameCityVoiceCallback(
    private val adapter: SameCityListAdapter,
    private val holder: BaseViewHolder?,
    private val item: Item
) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        holder?.let {
            it.getView<SVGAImageView>(R.id.ivSound)?.let { v ->
                LogUtils.e("==========", "  name = ${item.nickname}")
                // Holders are recycled, so the animation is applied only if the view's Int tag
                // still equals this item's id. E.g. tag 42 with item id 57 means the row now shows
                // someone else, and nothing is done.
                if (v.tag as? Int == item.id) {
                    LogUtils.e("==========", "id = ${item.id}  name = ${item.nickname}")
                    v.setImageDrawable(SVGADrawable(videoItem))
                    v.loops = -1
                    v.startAnimation()
                }
            }
        }
    }

    /**
     * The fallback icon is set without the tag check.
     */
    override fun onError() {
        holder?.let {
            it.getView<SVGAImageView>(R.id.ivSound)?.let { v ->
                v.setImageResource(R.drawable.icon_sound)
            }
        }
    }
}
