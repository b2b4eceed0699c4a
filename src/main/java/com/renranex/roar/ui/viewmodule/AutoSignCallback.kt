/*
 * Handles the auto sign-in result: once the base success handling has run, the result is broadcast
 * through ObserverCenter under ISSUE_KEY_AUTO_SIGN to registered observers.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.SignInfoResultV2
import unnamed.RoarCallback

/**
 *   自动签到
 */
class AutoSignCallback : RoarCallback<SignInfoResultV2>() {
    override fun onSuccess(result: SignInfoResultV2) {
        super.onSuccess(result)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_AUTO_SIGN, result)
    }
}
