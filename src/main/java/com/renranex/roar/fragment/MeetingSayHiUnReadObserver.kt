package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.MeetingSayHiUnReadListResult
import com.renranex.roar.utils.UnreadCountManager
import com.renranex.roar.utils.TimeUtils
import io.rong.imkit.model.UIConversation
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import unnamed.SpHelper

/**
 * 相遇 - 打招呼未读消息 LiveData Observer
 */
class MeetingSayHiUnReadObserver(private val fragment: MsgConversationListFragment) :
    Observer<MeetingSayHiUnReadListResult> {

    /**
     * Keeps the say-hi item in the conversation list in step with the unread result, and publishes
     * the unread total.
     */
    override fun onChanged(t: MeetingSayHiUnReadListResult?) {
        val status = SpHelper.getBoolean("say_hello_status", false)
        val count = SpHelper.getInt("say_hello_count", -1)
        // No new data when latest is missing or total does not exceed the stored count. For
        // example, stored 5 with total 5 changes nothing, while total 6 rebuilds.
        val conditionFlag = t?.latest == null || t.total.toInt() <= count
        // 没有新数据时移除列表中的打招呼会话项
        if (conditionFlag && status) {
            val lists: MutableList<UIConversation?> = fragment.mAdapter.items
            var removeUiConversation: UIConversation? = null
            for (itemCon in lists) {
                if (itemCon!!.isSayHiItem) {
                    removeUiConversation = itemCon
                    break
                }
            }
            if (removeUiConversation != null) {
                fragment.mAdapter.items.remove(removeUiConversation)
            }
            fragment.mAdapter.notifyDataSetChanged()
        } else {
            // Clears the flag, so later results with no new data leave the list alone until it is
            // set true again.
            SpHelper.edit().putBoolean("say_hello_status", false).commit()
            // Reached with latest null when the flag was false. Then nothing is published and the
            // list is untouched.
            if (t!!.latest != null) {
                // Count and event are published before the item is built, so they update even if
                // building the item fails.
                UnreadCountManager.roarUnReadCount = t.total.toInt()
                // Totals of 0 or below are published as 0.
                if (t.total > 0) {
                    ObserverCenter.getInstance()
                        .notifyDataChanged(IssueKey.ISSUE_RD_MEETING_UNREAD_UPDATE, t.total.toInt())
                } else {
                    ObserverCenter.getInstance()
                        .notifyDataChanged(IssueKey.ISSUE_RD_MEETING_UNREAD_UPDATE, 0)
                }
                try {
                    val conversation = Conversation()
                    conversation.targetId = ""
                    conversation.senderUserId = ""
                    conversation.conversationType = Conversation.ConversationType.PRIVATE
                    conversation.conversationTitle = t.latest?.user?.nickname
                    conversation.senderUserName = t.latest?.user?.nickname
                    conversation.sentTime = TimeUtils.stringToLong(t.latest?.time, "yyyy-MM-dd HH:mm:ss")
                    // Receive times are set only when a time exists. sentTime is set either way.
                    if (t.latest?.time != null) {
                        conversation.receivedTime = TimeUtils.stringToLong(t.latest?.time, "yyyy-MM-dd HH:mm:ss")
                    }
                    val textMessage = TextMessage.obtain(t.latest?.message)
                    conversation.latestMessage = textMessage
                    val uiConversation = UIConversation.obtain(fragment.activity, conversation, false)
                    uiConversation.isLikeItem = false
                    uiConversation.isSayHiItem = true
                    uiConversation.unReadMessageCount = t.total.toInt()
                    if (t.latest?.time != null) {
                        uiConversation.receiveTime = TimeUtils.stringToLong(t.latest?.time, "yyyy-MM-dd HH:mm:ss")
                    }
                    // 判断对话内容是否之前已存在，存在则更新，不存在则添加。
                    var compareUiConversation: UIConversation? = null
                    val listes: MutableList<UIConversation?> = fragment.mAdapter.items
                    for (itemCon in listes) {
                        if (itemCon!!.isSayHiItem) {
                            compareUiConversation = itemCon
                            break
                        }
                    }
                    if (compareUiConversation != null) {
                        fragment.mAdapter.items.remove(compareUiConversation)
                    }
                    // Position is computed after the old say-hi item is removed, so the list never
                    // holds two.
                    val index = fragment.getPosition(uiConversation)
                    fragment.mAdapter.items.add(index, uiConversation)
                    fragment.mAdapter.notifyDataSetChanged()
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }



}
