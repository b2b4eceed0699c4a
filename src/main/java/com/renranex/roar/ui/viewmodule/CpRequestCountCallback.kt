/*
 * On a successful request-list reply, publishes only its total to
 * CpViewModule.cpUserRequestCountLiveData and ignores the rest of the result.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.CpRequestListResult
import unnamed.RoarCallback

class CpRequestCountCallback(
    private val cpViewModule: CpViewModule
) : RoarCallback<CpRequestListResult>() {

    override fun onSuccess(result: CpRequestListResult) {
        super.onSuccess(result)
        cpViewModule.cpUserRequestCountLiveData.value = result.total
    }

}
