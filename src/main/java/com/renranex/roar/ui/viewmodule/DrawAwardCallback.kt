/*
 * Signals a claimed award by setting FamilyTaskViewModule.drawAwardSuccess to true when the
 * request succeeds; failures leave it untouched here.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class DrawAwardCallback(
    private val familyTaskViewModule: FamilyTaskViewModule
) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        familyTaskViewModule.drawAwardSuccess.value = true
    }

}
