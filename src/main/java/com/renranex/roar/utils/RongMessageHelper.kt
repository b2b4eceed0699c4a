/*
 * Thin wrappers around RongIM for private conversations: listing conversations, sending a text
 * message and fetching one target's unread count. Each call reports back through its own callback
 * object instead of a return value.
 */
package com.renranex.roar.utils

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

object RongMessageHelper {

    /** The object itself, for callers that ask for an instance. */
    @JvmField
    val instance: RongMessageHelper = this

    fun getConversationList() {
        RongIM.getInstance().getConversationList(ConversationListCallback(), Conversation.ConversationType.PRIVATE)
    }

    fun sendTxtMessage(targetId: String, text: String, toast: String) {
        // Exceptions thrown while building or handing over the message are printed and swallowed;
        // the send result goes to ToastSendMessageCallback along with the toast text.
        try {
            val myTextMessage = TextMessage.obtain(text)
            val message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, myTextMessage)
            RongIM.getInstance().sendMessage(message, null, null, ToastSendMessageCallback(toast))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setUserUnreadCount(targetId: String) {
        RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, targetId, RongCountCallback())
    }
}
