/*
 * Records whether hiding the ID succeeded in doIDHiddenSuccess: true on success and false on
 * onFail. This class does not override onFailure.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class HideIdCallback(val msgNotifyVm: MsgNotifyVM) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        msgNotifyVm.doIDHiddenSuccess.value = true
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        msgNotifyVm.doIDHiddenSuccess.value = false
    }
}
