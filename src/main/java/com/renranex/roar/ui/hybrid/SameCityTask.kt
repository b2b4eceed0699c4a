/*
 * Posts ISSUE_SWITCH_SAME_CITY_PAGE, with no payload, through ObserverCenter each time it runs; as
 * an object, one instance serves every caller.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object SameCityTask : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_SAME_CITY_PAGE)
    }
}
