/*
 * Applies a like or unlike result to the feed row that was tapped. The fragment keeps a map from
 * trend id to that row's view. onChanged removes the entry, so each result updates a row at most
 * once, and a result with no entry does nothing. The row's data item is changed through
 * fragment.updateItem, and then the count text, its color and the like icon are redrawn from the
 * new state.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.renranex.roar.ui.viewmodule.LikeBean
import com.draridex.hwpeiyuyin.R

internal class HotDynamicLikeObserver(
    private val fragment: HotDynamicFragment
) : Observer<LikeBean> {
    override fun onChanged(bean: LikeBean) {
            // The entry is removed rather than only read, so the map no longer holds the view once
            // its result is handled. The trend id is then written into the view's tag before
            // updateItem receives the view.
            val animView = fragment.likeViewMap.remove(bean.trendId)
            animView?.tag = bean.trendId
            animView?.let {view ->
                fragment.updateItem(view) {
                    if (bean.isLike) {
                        it.praised = true
                        // The count moves by one for each result: a praiseCnt of 5 becomes 6 on a
                        // like and 4 on an unlike.
                        it.praiseCnt = it.praiseCnt + 1
                    } else {
                        it.praised = false
                        it.praiseCnt = it.praiseCnt - 1
                    }
                    // A positive count is shown as a number. Zero or less shows the fixed
                    // placeholder text instead.
                    if (it.praiseCnt > 0) {
                        view.findViewById<TextView>(R.id.tvLikeCount)?.text = it.praiseCnt.toString()
                    } else {
                        view.findViewById<TextView>(R.id.tvLikeCount)?.text = "喜欢"
                    }

                    // Liked rows get the color_ff6262 text color and the liked icon. Other rows
                    // get color_a8a8a8 from the IM kit resources and the unliked icon.
                    if (it.praised) {
                        view.findViewById<TextView>(R.id.tvLikeCount)?.setTextColor(
                            ContextCompat.getColor(view.context, R.color.color_ff6262))
                        animView?.findViewById<ImageView>(R.id.ivLikeIcon)?.setImageResource(R.drawable.icon_trend_like)
                    } else {
                        animView?.findViewById<ImageView>(R.id.ivLikeIcon)?.setImageResource(R.drawable.icon_trend_unlike)
                        view.findViewById<TextView>(R.id.tvLikeCount)?.setTextColor(
                            ContextCompat.getColor(view.context, io.rong.imkit.R.color.color_a8a8a8))
                    }
                }
            }
    }
}
