/*
 * Reports a successful floating-decoration change by setting changeFloatingSuccess to true on the
 * DecorateViewModule; only success touches it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class DecorateChangeFloatingCallback(private val decorateModule: DecorateViewModule) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        decorateModule.changeFloatingSuccess.value = true;
    }
}
