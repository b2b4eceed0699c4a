/*
 * Runnable that publishes a conversation's unread message count to ObserverCenter under the
 * message-count key, so observers of that key receive it.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import io.rong.imkit.model.UIConversation

/** 未读信息数量 */
internal class UnreadCountRunnable(private val activity: LiveAudioRoomActivity, private val conversation: UIConversation) : Runnable {

    override fun run() {
        conversation.run {
            // The count is read when run executes, not when the runnable is built.
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MESSAGE_COUNT, unReadMessageCount)
        }
    }
}
