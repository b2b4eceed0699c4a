package com.renranex.roar.fragment

import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.R
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.utils.ChatUpHandler

/**
 * 对聊信息观察者
 */
internal class MakeFriendEscortChatUpObserver(private val fragment: MakeFriendEscortFragment) : Observer<ChatUpResult> {
    override fun onChanged(it: ChatUpResult?) {
        // Skipped when the fragment has no context.
        fragment.context ?: return
        val info: ChatUpResult = it ?: return
        try {
            // Whenever the chat-up is not handled, the escort SVGA and holder are reset.
            if (!ChatUpHandler.handleChatUp(info, fragment.context ?: throw NullPointerException())) {
                fragment.escortAdapter?.isShowSvga = false
                fragment.chatUpHolder = null
                return
            }
            // A userId of 0 resets state instead of looking up an escort item.
            if (info.userId != 0) {
                fragment.escortAdapter?.findItemByUserId(
                    info.userId,
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvEscortList).layoutManager as? LinearLayoutManager
                )
                // The animation plays only when a holder is set after the lookup.
                if (fragment.chatUpHolder != null)
                    fragment.chatUpHolder?.getView<SVGAImageView>(com.draridex.hwpeiyuyin.R.id.chatSvga)?.let { svgaView ->
                        ChatUpHandler.showChatSvga(
                            svgaView,
                            fragment.chatUpHolder?.getView<ImageView>(com.draridex.hwpeiyuyin.R.id.ivChatUp),
                            null
                        ) {
                            fragment.escortAdapter?.isShowSvga = false
                            fragment.chatUpHolder = null
                        }
                    }
            } else {
                fragment.escortAdapter?.isShowSvga = false
                fragment.chatUpHolder = null
            }
        } catch (e: Exception) {
            fragment.escortAdapter?.isShowSvga = false
            fragment.chatUpHolder = null
        }
    }
}
