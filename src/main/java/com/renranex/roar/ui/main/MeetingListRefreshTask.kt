/*
 * Runnable that broadcasts a meeting list change through ObserverCenter so subscribers can
 * refresh; one shared instance is exposed.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class MeetingListRefreshTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_MEETING_LIST)
    }

    companion object {
        val instance = MeetingListRefreshTask()
    }
}
