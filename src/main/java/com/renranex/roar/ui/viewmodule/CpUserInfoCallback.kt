/*
 * After the base RoarCallback handling, passes a successful user-info reply unchanged to
 * CpViewModule.myCPInfoLiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserInfoResult
import unnamed.RoarCallback

class CpUserInfoCallback(
    private val cpViewModule: CpViewModule
) : RoarCallback<UserInfoResult>(){

    override fun onSuccess(result: UserInfoResult) {
        super.onSuccess(result)
        cpViewModule.myCPInfoLiveData.value = result
    }

}
