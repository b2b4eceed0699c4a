/*
 * Posts ISSUE_SWITCH_TO_3CP_PAGE, with no payload, through ObserverCenter when run; CallCpTask and
 * SwitchTo3cpPageTask post the same key.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object CpPageTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_3CP_PAGE)
    }
}
