/*
 * Shows one row's head-decoration animation in a HeaddressDecorationAdapter once an SVGA file has
 * been parsed, choosing between the animated view and the static picture from the row's
 * MyToolItem. The row is looked up by the holder's adapter position when the callback fires, not
 * when parsing started, so a recycled holder is matched with the item it is bound to now. A
 * selected item with an svga_url loops the animation and hides the picture. Every other case hides
 * the animation and shows the picture, except at position 0.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.LogUtils
import com.draridex.hwpeiyuyin.R

class GiftSvgaCallback internal constructor(private val adapter: HeaddressDecorationAdapter, private val holder: BaseViewHolder?) : SVGAParser.ParseCallback {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // A holder that is no longer bound reports position -1 and is skipped. A null holder
        // counts as position 0, so item 0 is read but no view is changed.
        if ((holder?.adapterPosition ?: 0) >= 0) {
            val item = adapter.getData()[holder?.adapterPosition
                    ?:0] as MyToolItem
            LogUtils.d("my_frame", "index=${holder?.adapterPosition},selected=${item.isSlected},url=${item.svga_url}")
            if (item.isSlected) {
                if (!TextUtils.isEmpty(item.svga_url)) {
                    // the first position never plays an animation
                    if (holder?.adapterPosition == 0) {
                        holder.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
                        return
                    }
                    val drawable = SVGADrawable(videoItem)
                    holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.let {
                        it.visibility = View.VISIBLE
                        it.setImageDrawable(drawable)
                        // In SVGAImageView, loops 0 repeats the animation without end.
                        it.loops = 0
                        it.startAnimation()
                        holder?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
                    }
                    return
                }
                // A selected item with an empty svga_url falls through to here and shows the
                // static picture.
                holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.let {
                    it.visibility = View.GONE
                }
                if (holder?.adapterPosition == 0) {
                    return
                }
                holder?.getView<ImageView>(R.id.picUrlIv)?.let {
                    it.visibility = View.VISIBLE
                }
            } else {
                // Clears the selected state on the avatar container, since a recycled row may
                // still carry it from an earlier bind.
                holder?.getView<RelativeLayout>(R.id.avatarV)?.let {
                    it.isSelected = false
                }
                holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.let {
                    it.visibility = View.GONE
                }
                if (holder?.adapterPosition == 0) {
                    return
                }
                holder?.getView<ImageView>(R.id.picUrlIv)?.let {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A parse failure changes no view, so the row keeps its previous state.
     */
    override fun onError() {
    }
}
