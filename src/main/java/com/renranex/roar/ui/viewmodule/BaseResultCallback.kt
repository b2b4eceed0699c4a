/*
 * Handles a BaseResult reply by passing it straight to RoarCallback's own success handling and
 * adds nothing of its own.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class BaseResultCallback :RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
    }
}
