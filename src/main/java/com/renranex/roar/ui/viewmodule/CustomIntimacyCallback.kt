/*
 * Relays the outcome of a custom-intimacy request through ObserverCenter: every success is
 * broadcast, but a failure is broadcast only for one result code.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CustomIntimacyResult
import unnamed.RoarCallback

class CustomIntimacyCallback(private val userId: Int) : RoarCallback<CustomIntimacyResult>() {
    override fun onSuccess(result: CustomIntimacyResult) {
        super.onSuccess(result)
        // Stamps the result with the userId given at construction, so listeners of the broadcast
        // know which user it concerns.
        result.userId = userId
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK, result)
    }

    override fun onFail(result: CustomIntimacyResult) {
        super.onFail(result)
        // Only code 1174 is broadcast as an error; other failure codes go no further than the base
        // class handling.
        if (result.code == 1174) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_ERROR, result)
        }
    }
}
