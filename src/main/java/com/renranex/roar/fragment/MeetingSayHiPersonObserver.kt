/*
 * Keeps one like entry in the conversation list in step with the latest like result. Each emission
 * is compared with a status flag and a count kept through SpHelper. With no new data and the flag
 * set, the existing like entry is removed. Otherwise a fresh entry is built from the first result
 * item and inserted at the position the fragment chooses.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.utils.TimeUtils
import io.rong.imkit.model.UIConversation
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import unnamed.SpHelper

/**
 * 相遇 - “喜欢”会话项的 LiveData Observer
 */
class MeetingSayHiPersonObserver(private val fragment: MsgConversationListFragment) : Observer<MeetingSayHiPersonListResult> {

    override fun onChanged(result: MeetingSayHiPersonListResult?) {
        val status = SpHelper.getBoolean("i_like_status", false)
        val count = SpHelper.getInt("i_like_count", -1)
        // No new data means a null or empty result, or a total not above the stored count; with
        // the default count of -1, a total of 3 counts as new.
        val contionFlag = result == null || result.items.size < 1 || result.total.toInt() <= count
        // 没有新数据时移除列表中的“喜欢”会话项
        if (contionFlag && status) {
            val lists = fragment.mAdapter.items
            var uiconversation: UIConversation? = null
            for (item in lists) {
                if (item.isLikeItem) {
                    uiconversation = item
                    break
                }
            }
            if (uiconversation != null) {
                fragment.mAdapter.items.remove(uiconversation)
            }
            fragment.mAdapter.notifyDataSetChanged()
        } else {
            // The flag is cleared on every rebuild, so a later emission without new data does not
            // take the removal branch.
            SpHelper.edit().putBoolean("i_like_status", false).commit()
            try {
                val conversation = Conversation()
                conversation.targetId = ""
                conversation.senderUserId = ""
                conversation.conversationType = Conversation.ConversationType.PRIVATE
                conversation.conversationTitle = result!!.items[0]?.user?.nickname
                conversation.sentTime = TimeUtils.stringToLong(result.items[0]?.time, "yyyy-MM-dd HH:mm:ss")
                val textMessage = TextMessage.obtain(result.items[0]?.message)
                conversation.latestMessage = textMessage

                val uiConversation = UIConversation.obtain(fragment.activity, conversation, false)
                uiConversation.isLikeItem = true
                uiConversation.isSayHiItem = false
                // The unread badge shows the result's total, not the number of items returned.
                uiConversation.unReadMessageCount = result.total.toInt()

                uiConversation.receiveTime = TimeUtils.stringToLong(result.items[0]?.time, "yyyy-MM-dd HH:mm:ss")


                val lists = fragment.mAdapter.items
                var removeUiConversation: UIConversation? = null
                // Only the first existing like entry is removed before the new one is inserted, so
                // the list keeps a single like entry.
                for (item in lists) {
                    if (item.isLikeItem) {
                        removeUiConversation = item
                        break
                    }
                }
                if (removeUiConversation != null) {
                    fragment.mAdapter.items.remove(removeUiConversation)
                }
                val index = fragment.getPosition(uiConversation)
                fragment.mAdapter.items.add(index, uiConversation)
                fragment.mAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }

}
