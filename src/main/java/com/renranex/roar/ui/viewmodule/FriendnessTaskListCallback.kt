/*
 * Posts the intimacy task list to friendnessTaskListLiveData on success; on failure this class
 * leaves the LiveData unchanged.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FriendnessTaskListResult
import unnamed.RoarCallback

/**
 * 亲密度任务列表回调
 */
class FriendnessTaskListCallback(val ourIntimacyModule: OurIntimacyViewModule) : RoarCallback<FriendnessTaskListResult>(){

    override fun onSuccess(result: FriendnessTaskListResult) {
        super.onSuccess(result)
        ourIntimacyModule.friendnessTaskListLiveData.value = result
    }
}
