/*
 * Takes a CpUserListResult from a RoarCallback request and sets it on the view model's
 * cpUserListLiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.CpUserListResult
import unnamed.RoarCallback

class CpUserListCallback constructor(private val viewModule: CpViewModule)
    : RoarCallback<CpUserListResult>(){
    override fun onSuccess(res: CpUserListResult) {
        super.onSuccess(res)
        viewModule.cpUserListLiveData.value  = res
    }

    /**
     * A failure sets nothing, so observers keep whatever list they last had.
     */
    override fun onFail(errorCode: Int) {
        super.onFail(errorCode)
    }
}
