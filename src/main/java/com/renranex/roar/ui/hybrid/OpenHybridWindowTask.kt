/*
 * Posts ISSUE_OPEN_HIBRID_WINDOW with the stored windowUrl as its payload when run; the task
 * itself does no checking of the URL.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class OpenHybridWindowTask(private val windowUrl: String) : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, windowUrl)
    }
}
