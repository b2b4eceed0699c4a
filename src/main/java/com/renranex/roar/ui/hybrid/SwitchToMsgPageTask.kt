package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * Posts ISSUE_SWITCH_TO_MSG_PAGE with no payload, the same as ChatPageTask.
 */
internal object SwitchToMsgPageTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_MSG_PAGE)
    }
}
