/*
 * Runnable that broadcasts a request to switch to the message page through ObserverCenter; one
 * shared instance is exposed.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class SwitchToMsgPageTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_MSG_PAGE)
    }

    companion object {
        val instance = SwitchToMsgPageTask()
    }
}
