/*
 * Posts ISSUE_REFRESH_TASK_STATUS with no payload through ObserverCenter; as an object it is one
 * shared instance, reusable for any number of posts.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object RefreshTaskStatusTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_REFRESH_TASK_STATUS)
    }
}
