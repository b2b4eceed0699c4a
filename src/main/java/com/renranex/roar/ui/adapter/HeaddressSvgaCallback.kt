/*
 * When an SVGA headdress animation finishes parsing, this callback shows or hides it in the row
 * its holder is bound to now, switching between the animated view and the static picture. It reads
 * the row's item from the adapter data at callback time, because parsing runs asynchronously and
 * the holder may have been rebound since the request. Position 0 is handled apart from the others:
 * it never plays the animation here, and its static picture is left as it is.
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

class HeaddressSvgaCallback(private val adapter: HeaddressDecorationAdapter, private val holder : BaseViewHolder?) : SVGAParser.ParseCompletion{
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // A null holder counts as position 0. A holder that is no longer bound has a negative
        // position and is skipped.
        if (holder?.adapterPosition ?: 0 >= 0) {
            var item = adapter.data[holder?.adapterPosition ?: 0] as MyToolItem
            LogUtils.d("my_frame", "index=${holder?.adapterPosition},selected=${item?.isSlected},url=${item?.svga_url}")
            if (item != null && item.isSlected) {

                // Playing needs both a non-empty svga_url and a position other than 0. For
                // example, a selected item at position 3 with a URL plays, while the same item at
                // position 0 falls to the else branch.
                if (!TextUtils.isEmpty(item.svga_url) && holder?.adapterPosition != 0) {
                    val drawable = SVGADrawable(videoItem)
                    holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.let {
                        it.visibility = View.VISIBLE
                        it.setImageDrawable(drawable)
                        it.setLoops(0)             //永远循环
                        it.startAnimation()
                        holder?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.GONE
                    }
                }else{
                    holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
                    if(holder?.adapterPosition == 0){

                    }else{
                        holder?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
                    }
                }
            }else{
                // An unselected item also clears the avatar container's selected state before the
                // row falls back to the static picture.
                holder?.getView<RelativeLayout>(R.id.avatarV)?.isSelected = false
                holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.visibility = View.GONE
                if(holder?.adapterPosition == 0){

                }else{
                    holder?.getView<ImageView>(R.id.picUrlIv)?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onError() {
    }
}
