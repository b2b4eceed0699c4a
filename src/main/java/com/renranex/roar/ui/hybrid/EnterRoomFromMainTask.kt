package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * Behaves exactly like SelectMainTab0Task: the same key, with no payload.
 */
internal object EnterRoomFromMainTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_HOT_PAGE)
    }
}
