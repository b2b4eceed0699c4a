package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * Adds nothing over RoarCallback; success handling is only what the base class does.
 */
class DynamicReportReadCallback : RoarCallback<BaseResult?>() {
    override fun onSuccess(result: BaseResult?) {
        super.onSuccess(result)
    }
}
