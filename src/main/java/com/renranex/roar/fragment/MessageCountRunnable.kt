/*
 * When run, publishes an unread message count to ObserverCenter under ISSUE_KEY_MESSAGE_COUNT.
 * ConversationStartListener posts it after a delay.
 */
package com.renranex.roar.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class MessageCountRunnable(private val value: Int) : Runnable {

    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MESSAGE_COUNT, value)
    }
}
