package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.utils.ChatUpHandler
import com.draridex.hwpeiyuyin.R

/**
 * 搭讪结果回调：播放搭讪动画，结束后把该用户的动态标记为已搭讪
 */
class MyDynamicListChatUpObserver(private val activity: MyDynamicListActivity) : Observer<ChatUpResult> {

    override fun onChanged(t: ChatUpResult) {
        val didHandle = ChatUpHandler.handleChatUp(t, activity)
        // When the handler declines the result, the pending state and the svga flag are cleared so
        // the next chat-up starts fresh.
        if (!didHandle) {
            activity.mTrendsAdapter?.isShowSvga = false
            activity.pendingHolder = null
            activity.pendingTrend = null
            return
        }
        val pendingId = activity.pendingTrend?.id
        // Without a trend id there is nothing to mark, so the same reset applies.
        if (pendingId.isNullOrEmpty()) {
            activity.mTrendsAdapter?.isShowSvga = false
            activity.pendingHolder = null
            activity.pendingTrend = null
            return
        }
        // This returns without clearing anything, so a null holder leaves the pending trend in
        // place.
        if (activity.pendingHolder == null || activity.pendingTrend == null) {
            return
        }
        val holder = activity.pendingHolder ?: return
        holder.getView<SVGAImageView?>(R.id.chatSvga)?.let {
            // On this path, the pending state is cleared only in the animation's completion
            // callback.
            ChatUpHandler.showChatSvga(
                it,
                activity.pendingHolder?.getView(R.id.ivChatUp),
                activity.pendingHolder?.getView(R.id.tvSayHi)
            ) {
                activity.mTrendsAdapter?.isShowSvga = false
                activity.pendingHolder = null
                activity.pendingTrend = null
                // Every trend by the same user is marked, not only the pending one, and each
                // changed row is redrawn.
                activity.mTrendsAdapter?.data?.withIndex()?.forEach { withIndex ->
                    val trend = withIndex.value
                    if (t.userId == trend.userId) {
                        trend.accosted = true
                        activity.mTrendsAdapter?.notifyItemChanged(withIndex.index)
                    }
                }
            }
        }
    }
}
