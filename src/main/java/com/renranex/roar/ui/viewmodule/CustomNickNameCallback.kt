/*
 * Turns the outcome of a custom nickname request into observer broadcasts and tags each success
 * with the requesting user's id.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CustomNickNameResult
import unnamed.RoarCallback

class CustomNickNameCallback : RoarCallback<CustomNickNameResult> {

    private val userId: Int

    constructor(userId: Int) {
        this.userId = userId
    }


    override fun onFail(result: CustomNickNameResult) {
        super.onFail(result)

        // Only failures with code 1174 are broadcast; any other failure ends after the base
        // handling.
        if (result.code == 1174) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_ERROR, result)
        }
    }

    override fun onSuccess(result: CustomNickNameResult) {
        super.onSuccess(result)

        // Stamp the id given at construction so listeners can tell whose nickname changed.
        result.userId = userId

        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_CUSTOM_NICK_NAME_OK, result)
    }

}
