/*
 * After a successful bubble change, runs the base success handling, then sets changeBubbleSuccess
 * to true on the view module.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class ChangeBubbleCallback(private val viewModule: DecorateViewModule) : RoarCallback<BaseResult>() {
    override fun onSuccess(t: BaseResult) {
        super.onSuccess(t)
        viewModule.changeBubbleSuccess.value = true
    }
}
