package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CustomIntimacyResult
import unnamed.RoarCallback

class MyIntimacyDescCustomIntimacyCallback constructor(private val userId: Int) :
        RoarCallback<CustomIntimacyResult>() {
    override fun onSuccess(res: CustomIntimacyResult) {
        super.onSuccess(res)
        // Stamped with the requested user id before broadcast, so listeners can match the result
        // to a user.
        res.userId = userId
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK, res)
    }

    override fun onFail(res: CustomIntimacyResult) {
        super.onFail(res)
        // Only error code 1174 is broadcast. Other failures notify no listener here.
        if (res.code == 1174) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_ERROR, res)
        }
    }
}
