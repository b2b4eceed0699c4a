/*
 * Decides whether a chat-up result lets the caller open the private chat page, and switches the
 * private-chat bar from its animation to a static clickable icon.
 */
package com.renranex.roar.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.opensource.svgaplayer.SVGAImageView
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.ui.dialog.DialogManager
import com.draridex.hwpeiyuyin.R

/**
 * description: 私聊处理
 */
object ChatUpHandler {

    /**
     * @return 是否可以进入私聊页面
     */
    fun handleChatUp(chatResult: ChatUpResult, context: Context): Boolean {
        // Code 7100 is checked before the general nonzero case, so it shows the manager's dialog
        // instead of the server message. Both paths return false.
        return if (chatResult.code == 7100) {
            DialogManager.showDialog(context)
            false
        } else if (chatResult.code != 0) {
            // Any other nonzero code shows the server's message as a toast.
            ToastUtils.showToast(chatResult.serverMsg)
            false
        } else {
            true
        }
    }

    /**
     * 显示私聊条的可点击背景状态
     */
    fun showChatSvga(svgaView: SVGAImageView, chatUpSwitchView: ImageView?, chatSwitchTv: TextView?, endListener: () -> Unit) {
        svgaView.visibility = View.GONE
        chatUpSwitchView?.visibility = View.VISIBLE
        chatUpSwitchView?.setBackgroundResource(R.drawable.icon_private_chat)
        // endListener runs right after the views are switched, even when chatUpSwitchView is null.
        endListener.invoke()
    }

}
