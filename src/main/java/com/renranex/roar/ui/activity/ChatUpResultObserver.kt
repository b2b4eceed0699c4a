/*
 * Reacts to a chat-up result on TrendDetailActivity. If ChatUpHandler rejects the result, or the
 * activity's trend has no id, it clears the comment adapter's SVGA flag, the holder and the trend.
 * Otherwise it plays the chat SVGA in the held row. When the animation completes, it clears the
 * same state and broadcasts a follow-status change for the result's user.
 */
package com.renranex.roar.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.ChatStatusData
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.utils.ChatUpHandler

class ChatUpResultObserver(private val activity: TrendDetailActivity) : Observer<ChatUpResult> {
    override fun onChanged(it: ChatUpResult) {
        if (!ChatUpHandler.handleChatUp(it, activity)) {
            activity.commentAdapter?.isShowSvga = false
            activity.holder = null
            activity.trend = null
            return
        }
        if (activity.trend == null || activity.trend!!.id == null || activity.trend!!.id!!.isEmpty()) {
            activity.commentAdapter?.isShowSvga = false
            activity.holder = null
            activity.trend = null
            return
        }
        // The trend is known to be non-null here, so this only returns when no holder was kept,
        // and the state is then left as it was.
        if (activity.holder == null || activity.trend == null) {
            return
        }
        // If the held row has no chatSvga view, nothing plays and the holder and trend stay set.
        activity.holder?.getView<SVGAImageView?>(R.id.chatSvga)?.let { svgaImg ->
            ChatUpHandler.showChatSvga(svgaImg, activity.holder?.getView<ImageView?>(R.id.ivChatUp), activity.holder?.getView<TextView?>(R.id.tvSayHi)) {
                // This clearing runs in the completion callback, so the holder and trend stay set
                // for as long as the animation runs.
                activity.commentAdapter?.isShowSvga = false
                activity.holder = null
                activity.trend = null
                //打招呼同时会关注对方
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FOLLOW_STATUS_CHANGE, ChatStatusData(it.userId, true))
            }
        }
    }
}
