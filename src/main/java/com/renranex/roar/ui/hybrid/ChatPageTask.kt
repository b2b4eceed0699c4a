/*
 * Posts ISSUE_SWITCH_TO_MSG_PAGE, with no payload, through ObserverCenter when run;
 * SwitchToMsgPageTask posts the same key.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object ChatPageTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_MSG_PAGE)
    }
}
