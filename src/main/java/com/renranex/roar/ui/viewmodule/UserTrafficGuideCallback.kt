/*
 * Broadcasts a successful traffic-guide result through ObserverCenter under
 * ISSUE_USER_TRAFFIC_NOTIFY, after the base success handling, so registered observers receive it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.UserTrafficGuideResult
import unnamed.RoarCallback

class UserTrafficGuideCallback : RoarCallback<UserTrafficGuideResult>() {

    override fun onSuccess(result: UserTrafficGuideResult) {
        super.onSuccess(result)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_TRAFFIC_NOTIFY, result)
    }
}
