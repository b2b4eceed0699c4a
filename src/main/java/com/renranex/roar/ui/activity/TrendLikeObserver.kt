/*
 * An Observer that applies a like or unlike result to the matching dynamic item on screen. It
 * takes the item view stored in likeViewMap under the trend id, removing that entry so a
 * registered view is updated once. It then lets updateItem change the item's praised flag and
 * count, and redraws the count text, its color and the like icon. When no view is stored for the
 * id, nothing happens.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renranex.roar.ui.viewmodule.LikeBean
import com.draridex.hwpeiyuyin.R

/**
 * 点赞状态变化后，刷新对应动态条目的点赞数和图标
 */
class TrendLikeObserver(private val activity: MyDynamicListActivity) : Observer<LikeBean> {

    override fun onChanged(t: LikeBean) {
        val itemLayout = activity.likeViewMap.remove(t.trendId)
        itemLayout?.let {
            itemLayout.tag = t.trendId
            activity.updateItem(itemLayout, {
                if (t.isLike) {
                    it.praised = true
                    // The count moves by one either way; for example, 3 becomes 4 on a like and 2
                    // on an unlike.
                    it.praiseCnt += 1
                } else {
                    it.praised = false
                    it.praiseCnt -= 1
                }
                // A count of zero or below shows the text 喜欢 instead of a number.
                val likecountStr = if (it.praiseCnt > 0) "${it.praiseCnt}" else "喜欢"
                itemLayout.findViewById<TextView?>(R.id.tvLikeCount)?.text = likecountStr
                if (it.praised) {
                    itemLayout.findViewById<TextView?>(R.id.tvLikeCount)?.setTextColor(
                        ContextCompat.getColor(
                            itemLayout.context,
                            R.color.color_ff6262
                        )
                    )
                    itemLayout?.findViewById<ImageView?>(R.id.ivLikeIcon)
                        ?.setImageResource(R.drawable.icon_trend_like)
                } else {
                    itemLayout?.findViewById<ImageView?>(R.id.ivLikeIcon)
                        ?.setImageResource(R.drawable.icon_trend_unlike)
                    itemLayout.findViewById<TextView?>(R.id.tvLikeCount)?.setTextColor(
                        ContextCompat.getColor(
                            itemLayout.context,
                            io.rong.imkit.R.color.color_a8a8a8
                        )
                    )
                }
            })
        }
    }
}
