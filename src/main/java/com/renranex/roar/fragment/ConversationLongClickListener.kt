/*
 * On long-press, saves a seen flag and the unread count for the dynamic, like or say-hi summary
 * row, then drops the pressed row from the conversation adapter. DynamicInteractObserver reads the
 * saved pair and skips re-adding the dynamic row until its total goes above the stored count.
 */
package com.renranex.roar.fragment

import io.rong.imkit.fragment.ConversationListFragment
import io.rong.imkit.model.UIConversation
import unnamed.SpHelper

/**
 * 会话列表长按监听器
 * 长按时记录未读数并从列表移除该会话
 */
internal class ConversationLongClickListener(
    private val conversationListFragment: MsgConversationListFragment
) : ConversationListFragment.OnItemLongClick {

    override fun onItemLongClick(uiConversation: UIConversation) {
        val unReadMessageCount = uiConversation.getUnReadMessageCount()
        if (uiConversation.isDynamicItem) {
            // Each value gets its own synchronous commit; an ordinary conversation writes nothing
            // and is only removed.
            SpHelper.edit().putBoolean("dynamic_interactive_notification_status", true).commit()
            SpHelper.edit().putInt("dynamic_interactive_notification_count", unReadMessageCount).commit()
        } else if (uiConversation.isLikeItem) {
            SpHelper.edit().putBoolean("i_like_status", true).commit()
            SpHelper.edit().putInt("i_like_count", unReadMessageCount).commit()
        } else if (uiConversation.isSayHiItem) {
            SpHelper.edit().putBoolean("say_hello_status", true).commit()
            SpHelper.edit().putInt("say_hello_count", unReadMessageCount).commit()
        }
        conversationListFragment.run {
            // The row is removed from the adapter's item list directly, then the whole list is
            // redrawn.
            mAdapter.items.remove(uiConversation)
            mAdapter.notifyDataSetChanged()
        }
    }
}
