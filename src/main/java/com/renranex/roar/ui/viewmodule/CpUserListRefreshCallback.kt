/*
 * Sets a successful CpUserListResult on cpUserListLiveData, the same LiveData that
 * CpUserListCallback fills, so observers cannot tell which request delivered it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.CpUserListResult
import unnamed.RoarCallback

class CpUserListRefreshCallback constructor(private val viewModule: CpViewModule)
    : RoarCallback<CpUserListResult>() {
    override fun onSuccess(res: CpUserListResult) {
        super.onSuccess(res)
        viewModule.cpUserListLiveData.value  = res
    }

    /**
     * Failure leaves the LiveData untouched, so the previous list stays shown.
     */
    override fun onFail(errorCode: Int) {
        super.onFail(errorCode)
    }
}
