package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

class ConversationDetailNotifier(private val holder: DelayedRefreshCallback) : Runnable {
    override fun run() {
        // The message id is read when the runnable runs, not when it is created.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_CONVERSATION_DETAIL,
            holder.dialog.dialog.messageId
        )
    }
}
