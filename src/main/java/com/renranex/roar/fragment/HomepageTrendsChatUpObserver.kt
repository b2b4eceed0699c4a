package com.renranex.roar.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.utils.ChatUpHandler

internal class HomepageTrendsChatUpObserver(private val fragment: HomepageTrendsFragment) : Observer<ChatUpResult> {

    /**
     * Every exit except the animation path resets the show-svga flag, holder and trend right away.
     */
    override fun onChanged(chatUpResult: ChatUpResult) {
        // Without a context the result is dropped and pending state is left as is.
        if (fragment.context == null) {
            return
        }
        // When handleChatUp returns false, pending chat-up state is reset and no animation plays.
        if (!ChatUpHandler.handleChatUp(chatUpResult, fragment.context!!)) {
            fragment.mTrendsAdapter?.isShowSvga = false
            fragment.chatUpHolder = null
            fragment.chatUpTrend = null
            return
        }
        val chatUpTrend = fragment.chatUpTrend
        if (chatUpTrend != null) {
            val id: CharSequence? = chatUpTrend.id
            // A trend with a null or empty id falls through to the reset at the end.
            if (id != null && id.length > 0) {
                if (fragment.chatUpHolder != null && fragment.chatUpTrend != null) {
                    val chatUpHolder = fragment.chatUpHolder
                    if (chatUpHolder != null) {
                        val sVGAImageView = chatUpHolder.getView<SVGAImageView>(com.draridex.hwpeiyuyin.R.id.chatSvga)
                        if (sVGAImageView != null) {
                            val imageView = fragment.chatUpHolder?.getView<ImageView>(com.draridex.hwpeiyuyin.R.id.ivChatUp)
                            val textView = fragment.chatUpHolder?.getView<TextView>(com.draridex.hwpeiyuyin.R.id.tvSayHi)
                            // Here state is reset only when the animation callback runs, then
                            // every trend by the greeted user is refreshed.
                            ChatUpHandler.showChatSvga(sVGAImageView, imageView, textView) {
                                fragment.mTrendsAdapter?.isShowSvga = false
                                fragment.chatUpHolder = null
                                fragment.chatUpTrend = null
                                // mark every trend of the greeted user as accosted
                                fragment.mTrendsAdapter?.data?.forEachIndexed { i, next ->
                                    if (chatUpResult.userId == next.userId) {
                                        next.accosted = true
                                        fragment.mTrendsAdapter?.notifyItemChanged(i)
                                    }
                                }
                            }
                        }
                        return
                    }
                }
                return
            }
        }
        // Reached when no trend is pending or its id is empty.
        fragment.mTrendsAdapter?.isShowSvga = false
        fragment.chatUpHolder = null
        fragment.chatUpTrend = null
    }
}
