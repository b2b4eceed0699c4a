/*
 * Reports the outcome of a BaseResult request to AccuseVM by writing true to doSuccess on success
 * and false on a failure code.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class AccuseCallback(private val viewModule: AccuseVM):RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        viewModule.doSuccess.value = true
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        viewModule.doSuccess.value = false
    }
}
