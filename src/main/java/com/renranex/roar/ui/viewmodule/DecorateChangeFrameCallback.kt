/*
 * Reports a successful frame-decoration change by setting changeFrameSuccess to true on the
 * DecorateViewModule; only success touches it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class DecorateChangeFrameCallback(private val decorateModule: DecorateViewModule) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        decorateModule.changeFrameSuccess.value = true;
    }
}
