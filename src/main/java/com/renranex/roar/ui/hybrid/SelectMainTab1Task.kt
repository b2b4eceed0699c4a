package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * Selects main tab 1 (the 3cp page) by posting ISSUE_SWITCH_TO_3CP_PAGE with no payload.
 */
internal object SelectMainTab1Task : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_3CP_PAGE)
    }
}
