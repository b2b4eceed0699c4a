package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CustomIntimacyResult
import unnamed.RoarCallback

class TrendsCustomIntimacyCallback(private val userId: Int) : RoarCallback<CustomIntimacyResult>() {
    override fun onFail(result: CustomIntimacyResult?) {
        super.onFail(result)
        result?.apply {
            // Only code 1174 is broadcast; other failures notify nobody.
            if (code == 1174) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_ERROR, result)
            }
        }
    }

    override fun onSuccess(result: CustomIntimacyResult?) {
        super.onSuccess(result)
        // Tags the result with the user id; a null result is still broadcast as null.
        result?.userId = userId
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_INTIMACY_OK, result)
    }
}
