/*
 * Reacts to a chat-up result for HotDynamicFragment. If ChatUpHandler rejects the result, or the
 * pending item has no id, it clears the fragment's pending holder, item and SVGA flag. Otherwise
 * it plays the greeting animation in the held row. When the animation callback fires, it clears
 * the same state and marks matching list rows as accosted.
 */
package com.renranex.roar.fragment

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.entity.DynamicData
import com.renranex.roar.utils.ChatUpHandler
import com.draridex.hwpeiyuyin.R

class ChatUpObserver(private val fragment: HotDynamicFragment) : Observer<ChatUpResult> {

    override fun onChanged(it: ChatUpResult) {
        // A detached fragment has no Context, which handleChatUp needs, so the result is dropped.
        fragment.context ?: return
        if (!ChatUpHandler.handleChatUp(it, fragment.context!!)) {
            fragment.dynamicListAdapter?.isShowSvga = false
            fragment.chatUpHolder = null
            fragment.chatUpItem = null
            return
        }
        // A pending item without an id cannot be animated, so state is reset as on failure.
        if (fragment.chatUpItem?.id.isNullOrEmpty()) {
            fragment.dynamicListAdapter?.isShowSvga = false
            fragment.chatUpHolder = null
            fragment.chatUpItem = null
            return
        }
        // Without both a holder and an item there is nothing to animate, and the pending state is
        // left untouched.
        if (fragment.chatUpHolder == null || fragment.chatUpItem == null) {
            return
        }
        // If the holder lacks the chatSvga view, the method ends with no animation and no reset.
        val svgaView = fragment.chatUpHolder?.getView<SVGAImageView>(R.id.chatSvga) ?: return
        ChatUpHandler.showChatSvga(
            svgaView,
            fragment.chatUpHolder?.getView<ImageView>(R.id.ivChatUp),
            fragment.chatUpHolder?.getView<TextView>(R.id.tvSayHi)
        ) {
            fragment.dynamicListAdapter?.isShowSvga = false
            fragment.chatUpHolder = null
            fragment.chatUpItem = null
            // Casts every adapter entry to DynamicData. Every row from the same userId is marked
            // and refreshed, not just the animated one.
            fragment.dynamicListAdapter?.data?.forEachIndexed { index, any ->
                val dynamicData = any as DynamicData
                if (it.userId == dynamicData.userId) {
                    dynamicData.accosted = true
                    fragment.dynamicListAdapter?.notifyItemChanged(index)
                }
            }
        }
    }
}
