package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CustomNickNameResult
import unnamed.RoarCallback

class TrendsCustomNickNameCallback(private val userId: Int) : RoarCallback<CustomNickNameResult>() {
    override fun onFail(result: CustomNickNameResult?) {
        super.onFail(result)
        result?.apply {
            // Only code 1174 is broadcast; other failures notify nobody.
            if (code == 1174) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR, result)
            }
        }
    }

    override fun onSuccess(result: CustomNickNameResult?) {
        super.onSuccess(result)
        // Tags the result with the user id; a null result is still broadcast as null.
        result?.userId = userId
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK, result)
    }
}
