/*
 * Publishes the report request's outcome to the view model's reportData, setting the result on
 * success and null on failure so observers see both.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.CPReportResult
import unnamed.RoarCallback

internal class CPReportCallback(private val viewModel: CPReportVM) : RoarCallback<CPReportResult>() {
    /**
     * 失败
     */
    override fun onFail(code: Int) {
        super.onFail(code)
        viewModel.reportData.value = null
    }


    override fun onSuccess(result: CPReportResult) {
        super.onSuccess(result)
        viewModel.reportData.value = result
    }
}
