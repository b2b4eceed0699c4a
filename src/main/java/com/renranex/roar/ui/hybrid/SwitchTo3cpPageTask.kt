package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * Posts ISSUE_SWITCH_TO_3CP_PAGE with no payload, the same as the other 3cp tasks.
 */
internal object SwitchTo3cpPageTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_3CP_PAGE)
    }
}
