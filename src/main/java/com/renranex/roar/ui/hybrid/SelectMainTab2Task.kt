package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * Selects main tab 2 (the friends page) by posting ISSUE_SWITCH_TO_FRD with no payload.
 */
internal object SelectMainTab2Task : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_FRD)
    }
}
