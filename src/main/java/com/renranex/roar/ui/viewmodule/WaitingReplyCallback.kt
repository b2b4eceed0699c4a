/*
 * Publishes the waiting-responses user list to the module only when the result's isWaiting is
 * true; otherwise the previous list stays.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SummonMsgListResult
import unnamed.RoarCallback

internal class WaitingReplyCallback(private val module: OnekeyWattingReplyViewModule) : RoarCallback<SummonMsgListResult>() {
    override fun onSuccess(result: SummonMsgListResult) {
        super.onSuccess(result)
        if (result.isWaiting) {
            module.userListLiveData.value = result.waiting_responses_user_list
        }
    }
}
