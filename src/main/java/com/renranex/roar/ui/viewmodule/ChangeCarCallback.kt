/*
 * Same pattern for car changes: after the base success handling, sets changeCarSuccess to true on
 * the module.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class ChangeCarCallback(private val module: DecorateViewModule) : RoarCallback<BaseResult>() {
    override fun onSuccess(t: BaseResult) {
        super.onSuccess(t)
        module.changeCarSuccess.value = true
    }
}
