/*
 * Reacts to a chat-up result in the dynamic list. ChatUpHandler first decides whether the
 * animation should play; if it should not, or the pending item has no id, the fragment's
 * chatUpHolder, chatUpItem and the adapter's isShowSvga flag are cleared. Otherwise it plays the
 * SVGA in the saved row holder. When the animation ends, it clears the same state and marks every
 * list entry from that user as accosted. The fragment must set chatUpHolder and chatUpItem before
 * the result arrives.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.utils.ChatUpHandler
import com.draridex.hwpeiyuyin.R

/**
 * 搭讪结果回调：成功时播放搭讪动画，结束后把该用户的动态标记为已搭讪
 */
internal class ChatUpResultObserver(private val dynamicFragment: CurrentDynamicFragment) : Observer<ChatUpResult> {
    override fun onChanged(result: ChatUpResult) {
        // Stops here when the fragment is detached, since handleChatUp needs a Context.
        if (dynamicFragment.context == null) return

        // False means no animation, so the pending state is reset and the next chat-up starts
        // clean.
        val runSvga = ChatUpHandler.handleChatUp(result, dynamicFragment.context!!)
        if (!runSvga) {
            dynamicFragment.listAdapter?.isShowSvga = false
            dynamicFragment.chatUpHolder = null
            dynamicFragment.chatUpItem = null
            return
        }

        // An item with a null or empty id counts as no target and is handled like a refused
        // animation.
        if (dynamicFragment.chatUpItem?.id == null || dynamicFragment.chatUpItem?.id!!.isEmpty()) {
            dynamicFragment.listAdapter?.isShowSvga = false
            dynamicFragment.chatUpHolder = null
            dynamicFragment.chatUpItem = null
            return
        }

        // Unlike the branches above, this return leaves the isShowSvga flag as it is.
        if (dynamicFragment.chatUpHolder == null || dynamicFragment.chatUpItem == null) return

        val chatSvga = dynamicFragment.chatUpHolder?.getView<SVGAImageView>(R.id.chatSvga) ?: return

        ChatUpHandler.showChatSvga(
            chatSvga,
            dynamicFragment.chatUpHolder?.getView(R.id.ivChatUp),
            dynamicFragment.chatUpHolder?.getView(R.id.tvSayHi)
        ) {
            // Matches by userId, so every post in the list by the same user is set to accosted and
            // redrawn, not only the tapped row.
            dynamicFragment.listAdapter?.isShowSvga = false
            dynamicFragment.chatUpHolder = null
            dynamicFragment.chatUpItem = null
            dynamicFragment.listAdapter?.data?.forEachIndexed { index, dynamic ->
                if (result.userId == dynamic.userId) {
                    dynamic.accosted = true
                    dynamicFragment.listAdapter?.notifyItemChanged(index)
                }
            }
        }
    }
}
