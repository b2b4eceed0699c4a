/*
 * Sets closeFlag on TakeUpMicListVM to true when the result is non-null with code 0; this
 * onSuccess does not call the superclass handler.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class TakeUpMicCallback(private val takeUpMicListViewModel: TakeUpMicListVM) :
    RoarCallback<BaseResult?>() {

    override fun onSuccess(result: BaseResult?) {
        if (result != null && result.code == 0) {
            takeUpMicListViewModel.closeFlag.value = true
        }
    }

}
