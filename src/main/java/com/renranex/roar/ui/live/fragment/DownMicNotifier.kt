/*
 * A stateless Runnable that, each time it runs, publishes ISSUE_DOWN_MIC with the value false
 * through ObserverCenter.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object DownMicNotifier : Runnable {

    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, false)
    }
}
