package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.activity.MyFansDetailsActivity
import unnamed.RoarCallback

/**
 * A null listener is allowed; the request then finishes without notifying anyone.
 */
class MyFansUnfollowCallback(private val myFansListener: MyFansDetailsActivity.OperSuccessCallback?) :
    RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        myFansListener?.onOperSuccess()
    }
}
