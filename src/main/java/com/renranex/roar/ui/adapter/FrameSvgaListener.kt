/*
 * Binds a parsed SVGA frame animation to one MyFrameAdapter row when parsing finishes. The item is
 * looked up by the holder's position at completion time, so the result follows whatever item the
 * row now shows. A selected item with a url, not at position 0, loops the animation and hides the
 * static picture. Otherwise the animation is hidden, the picture is shown again except at position
 * 0, and unselected rows lose their stroke. Parse errors are ignored.
 */
package com.renranex.roar.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.widget.roundview.RoundRelativeLayout
import com.draridex.hwpeiyuyin.R

class FrameSvgaListener(
    private val adapter: MyFrameAdapter,
    private val holder: BaseViewHolder?
) : com.opensource.svgaplayer.SVGAParser.ParseCompletion {

    override fun onError() {

    }

    override fun onComplete(videoItem: com.opensource.svgaplayer.SVGAVideoEntity) {
        // A null holder counts as position 0. A negative position, such as -1 once the view is
        // unbound, skips the whole update.
        if ((holder?.adapterPosition ?: 0) >= 0) {
            // The position must lie within adapter.data.
            val item: MyToolItem? = adapter.data[holder?.adapterPosition ?: 0]
            LogUtils.d(
                "my_frame",
                "index=${holder?.adapterPosition},selected=${item?.isSlected},url=${item?.svga_url}"
            )
            if (item?.isSlected == true) {
                // Position 0 never plays an animation, even when selected and given a url.
                if (TextUtils.isEmpty(item.svga_url) || holder?.adapterPosition == 0) {
                    holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.apply {
                        visibility = View.GONE
                    }
                    // At position 0 the picture's visibility is left as it is, in both branches.
                    if (holder != null && holder.adapterPosition != 0) {
                        holder.getView<ImageView>(R.id.picUrlIv)?.apply {
                            visibility = View.VISIBLE
                        }
                    }
                    return
                }
                val d1 = com.opensource.svgaplayer.SVGADrawable(
                    videoItem
                )

                holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(d1)
                    // A loop count of 0 makes the SVGA player repeat without end.
                    loops = 0
                    startAnimation()

                    holder.getView<ImageView>(R.id.picUrlIv)?.apply {
                        visibility = View.GONE
                    }
                }
            } else {
                // Unselected rows get a stroke width of 0 on the round layout's delegate.
                holder?.getView<RoundRelativeLayout>(R.id.rootView)?.delegate?.let {
                    it.strokeWidth = 0
                }

                holder?.getView<SVGAImageView>(R.id.svgaViewIv)?.apply {
                    visibility = View.GONE
                }
                if (holder != null && holder.adapterPosition != 0) {
                    holder.getView<ImageView>(R.id.picUrlIv)?.apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
