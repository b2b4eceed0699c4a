/*
 * Rebuilds the dynamic-interaction summary row of the conversation list from the latest unread
 * result. It reads the flag and count saved by ConversationLongClickListener, clears the flag,
 * builds a Conversation and UIConversation from item.latest, then swaps the new row in for the
 * existing dynamic row at the index getPosition gives.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.DynamicInteractUnreadInfoListResult
import com.renranex.roar.utils.TimeUtils
import io.rong.imkit.model.UIConversation
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import unnamed.SpHelper

/**
 * 动态互动观察者
 * 监听动态互动数据变化
 */
internal class DynamicInteractObserver(
    private val conversationListFragment: MsgConversationListFragment
) : Observer<DynamicInteractUnreadInfoListResult> {

    override fun onChanged(item: DynamicInteractUnreadInfoListResult) {
        val dynamic_interactive_notification_status = SpHelper.getBoolean("dynamic_interactive_notification_status", false)
        val dynamic_interactive_notification_count = SpHelper.getInt("dynamic_interactive_notification_count", -1)
        
        // Returns early only when the flag is set and nothing newer has arrived. With the flag
        // true and a saved count of 5, a total of 5 stops here, but a total of 7 with a non-null
        // latest goes on. With the flag false the row is always rebuilt.
        if (!(item.latest != null && item.total.toInt() > dynamic_interactive_notification_count) && dynamic_interactive_notification_status) {
            return
        }
        
        // The flag is cleared before the row is built, so later emissions rebuild it even if the
        // total does not grow.
        SpHelper.edit().putBoolean("dynamic_interactive_notification_status", false).commit()
        try {
            val conversation = Conversation()
            conversation.targetId = ""
            conversation.senderUserId = ""
            conversation.conversationType = Conversation.ConversationType.PRIVATE
            conversation.conversationTitle = item.latest?.nickname
            conversation.sentTime = TimeUtils.stringToLong(item.latest?.interactLog?.time, "yyyy-MM-dd HH:mm:ss")
            
            // An unknown or missing eventType leaves the message text null.
            val type = when (item.latest?.interactLog?.eventType) {
                "COMMENT" -> "评论了你的动态"
                "PRAISE" -> "喜欢了你的动态"
                "COMMENT_BACK" -> "回复了你的评论"
                else -> null
            }
            conversation.latestMessage = TextMessage.obtain(type)
            
            val uiConversation = UIConversation.obtain(conversationListFragment.activity, conversation, false)
            uiConversation.isDynamicItem = true
            uiConversation.setUnReadMessageCount(item.total.toInt())
            uiConversation.receiveTime = TimeUtils.stringToLong(item.latest?.interactLog?.time, "yyyy-MM-dd HH:mm:ss")
            
            // Only the first dynamic row found is removed.
            val oldConversation = conversationListFragment.mAdapter.items
                .firstOrNull { s -> s.isDynamicItem }
                
            if (oldConversation != null) {
                conversationListFragment.mAdapter.items.remove(oldConversation)
            }
            
            // The index is computed after the old row is removed, so it reflects the list without
            // that row.
            val index = conversationListFragment.getPosition(uiConversation)
            conversationListFragment.mAdapter.items.add(index, uiConversation)
            conversationListFragment.mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
