/*
 * Unless the result is flagged as waiting, publishes responses_list to datasLiveData and then
 * passes the same list to handleUsers; a waiting result changes nothing.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.SummonMsgListResult
import unnamed.RoarCallback

class SummonMsgListCallback(private val viewModule: SummonMsgListViewModule) :
    RoarCallback<SummonMsgListResult>() {
    override fun onSuccess(result: SummonMsgListResult) {
        super.onSuccess(result)
        if (!result.isWaiting) {
            viewModule.datasLiveData.value = result.responses_list
            viewModule.handleUsers(result.responses_list)
        }
    }
}
