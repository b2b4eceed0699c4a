package com.renranex.roar.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renranex.roar.ui.viewmodule.LikeBean

/**
 * Applies a like or unlike result to the trend view that was waiting for it.
 */
internal class HomepageTrendsLikeObserver(private val fragment: HomepageTrendsFragment) : Observer<LikeBean> {

    override fun onChanged(likeBean: LikeBean) {
        // Removing the entry means a view is updated once; a second result for the same trend
        // finds nothing and is ignored.
        val view = fragment.likeViewMap.remove(likeBean.trendId)
        if (view != null) {
            view.tag = likeBean.trendId
            fragment.updateItem(view) { trendData ->
                if (likeBean.isLike) {
                    trendData.praised = true
                    // The count changes locally by one; nothing is refetched, so repeated unlikes
                    // can take it to zero or below.
                    trendData.praiseCnt = trendData.praiseCnt + 1
                } else {
                    trendData.praised = false
                    trendData.praiseCnt = trendData.praiseCnt - 1
                }
                // A count of zero or less shows the fixed label instead of a number.
                if (trendData.praiseCnt > 0) {
                    val textView = view.findViewById<TextView>(com.draridex.hwpeiyuyin.R.id.tvLikeCount)
                    textView?.text = trendData.praiseCnt.toString()
                } else {
                    val textView2 = view.findViewById<TextView>(com.draridex.hwpeiyuyin.R.id.tvLikeCount)
                    textView2?.text = "喜欢"
                }
                // Colour and icon follow the praised flag, not the count.
                if (trendData.praised) {
                    val textView3 = view.findViewById<TextView>(com.draridex.hwpeiyuyin.R.id.tvLikeCount)
                    textView3?.setTextColor(ContextCompat.getColor(view.context, com.draridex.hwpeiyuyin.R.color.color_ff6262))
                    val imageView = view.findViewById<ImageView>(com.draridex.hwpeiyuyin.R.id.ivLikeIcon)
                    imageView?.setImageResource(com.draridex.hwpeiyuyin.R.drawable.icon_trend_like)
                } else {
                    val imageView2 = view.findViewById<ImageView>(com.draridex.hwpeiyuyin.R.id.ivLikeIcon)
                    imageView2?.setImageResource(com.draridex.hwpeiyuyin.R.drawable.icon_trend_unlike)
                    val textView4 = view.findViewById<TextView>(com.draridex.hwpeiyuyin.R.id.tvLikeCount)
                    textView4?.setTextColor(ContextCompat.getColor(view.context, io.rong.imkit.R.color.color_a8a8a8))
                }
            }
        }
    }
}
