/*
 * Routes RongIM conversation-list taps by the hosting screen. Inside LiveAudioRoomActivity, a tap
 * on a row or an avatar goes to the dialog's startChatFormLive and is consumed. Elsewhere every
 * callback returns false, so RongIM keeps its default handling. Long presses are never
 * intercepted.
 */
package com.renranex.roar.ui.dialog

import android.content.Context
import android.view.View
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.LogUtils
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIConversation
import io.rong.imlib.model.Conversation

internal class ConversationListListener(private val dialog: RoomImDialog) : RongIM.ConversationListBehaviorListener {

    // 会话列表点击
    override fun onConversationClick(context: Context?, view: View?, conversation: UIConversation?): Boolean {
        // In MainActivity the tap is only logged, and the false at the end lets RongIM handle it.
        if (context is MainActivity) {
            LogUtils.i("xxxx", "onConversationClick = mainpage")
        } else if (context is LiveAudioRoomActivity) {
            LogUtils.i("xxxx", "onConversationClick = LiveAudioRoomActivity")
            dialog.startChatFormLive(conversation, context)
            // Returning true tells RongIM the click was handled, so its own handling does not run.
            return true
        }
        return false
    }

    // 会话列表头像点击
    override fun onConversationPortraitClick(context: Context?, type: Conversation.ConversationType?, conversation: UIConversation?): Boolean {
        if (context is LiveAudioRoomActivity) {
            dialog.startChatFormLive(conversation, context)
            return true
        }
        return false
    }

    // 会话列表长按
    override fun onConversationLongClick(context: Context?, view: View?, conversation: UIConversation?): Boolean {
        return false
    }

    // 会话列表头像长按
    override fun onConversationPortraitLongClick(context: Context?, type: Conversation.ConversationType?, s: String?): Boolean {
        return false
    }

}
