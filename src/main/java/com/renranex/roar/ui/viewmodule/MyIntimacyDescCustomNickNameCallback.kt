package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CustomNickNameResult
import unnamed.RoarCallback

class MyIntimacyDescCustomNickNameCallback constructor(private val userId: Int) :
        RoarCallback<CustomNickNameResult>() {
    override fun onSuccess(res: CustomNickNameResult) {
        super.onSuccess(res)
        // Stamped with the requested user id before broadcast, so listeners can match the result
        // to a user.
        res.userId = userId
        ObserverCenter.getInstance()
                .notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK, res)
    }

    override fun onFail(res: CustomNickNameResult) {
        super.onFail(res)
        // Only error code 1174 is broadcast. Other failures notify no listener here.
        if (res.code == 1174) {
            ObserverCenter.getInstance()
                    .notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR, res)
        }
    }
}
