package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class FamilyWeekTaskAwardCallback(val viewModule: FamilyTaskViewModule):RoarCallback<BaseResult>(){
    override fun onSuccess(t: BaseResult) {
        super.onSuccess(t)
        // Set true on every onSuccess, whatever code the result holds.
        viewModule.drawAwardSuccess.value = true
    }
}
