/*
 * Applies a like or unlike result to the feed item that asked for it. The fragment's likeViewMap
 * maps trend ids to item views, and the entry is removed when the result arrives. So each result
 * updates its view once, and a result with no waiting view is dropped. The item data is changed
 * through the fragment's updateItem. The count text, its color and the heart icon are then redrawn
 * from the new state.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.ui.viewmodule.LikeBean
import com.draridex.hwpeiyuyin.R

internal class TrendLikeObserver(val fragment: CurrentDynamicFragment) : Observer<LikeBean> {
    override fun onChanged(bean: LikeBean?) {
        // The non-null assertion makes a null emission throw.
        val itemView: View? = fragment.likeViewMap.remove(bean!!.trendId)
        if (itemView != null) {
            itemView.setTag(bean.trendId)
            // 修改点赞信息
            fragment.updateItem(itemView) { currData: DynamicData ->
                if (bean.isLike) {
                    currData.praised = true
                    currData.praiseCnt++
                } else {
                    currData.praised = false
                    currData.praiseCnt--
                }
                //修改用户点赞,取消点赞数据
                if (currData.praiseCnt > 0) {
                    itemView.findViewById<TextView>(R.id.tvLikeCount)
                        ?.text = currData.praiseCnt.toString() + ""
                } else {
                    itemView.findViewById<TextView>(R.id.tvLikeCount)?.text="喜欢"
                }

                // 是否被用户点赞过
                if (currData.praised) {
                    itemView.findViewById<TextView>(R.id.tvLikeCount)
                        ?.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_ff6262))
                    itemView.findViewById<ImageView>(R.id.ivLikeIcon)
                        ?.setImageResource(R.drawable.icon_trend_like)
                } else {
                    itemView.findViewById<ImageView>(R.id.ivLikeIcon)
                        ?.setImageResource(R.drawable.icon_trend_unlike)

                    itemView.findViewById<TextView>(R.id.tvLikeCount)
                        ?.setTextColor(ContextCompat.getColor(itemView.context, io.rong.imkit.R.color.color_a8a8a8))
                }
            }
        }
    }
}
