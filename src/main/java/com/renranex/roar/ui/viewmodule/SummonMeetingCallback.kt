/*
 * On a successful meeting-list result, posts cd_data to SummonViewModule.cdStateLiveData; a null
 * cd_data leaves the current value untouched.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserMeetingListResult
import unnamed.RoarCallback

class SummonMeetingCallback constructor(val viewModule: SummonViewModule) :
    RoarCallback<UserMeetingListResult>() {
    override fun onSuccess(result: UserMeetingListResult) {
        super.onSuccess(result)
        if (result.cd_data != null) {
            viewModule.cdStateLiveData.value = result.cd_data
        }
    }
}
