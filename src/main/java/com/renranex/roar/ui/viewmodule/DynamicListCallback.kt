/*
 * Reports the outcome of a dynamic list request to the view model through deleteTag, after the
 * base callback's own handling runs.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.DynamicListResult
import unnamed.RoarCallback

class DynamicListCallback(private val viewModel: DynamicInfoListViewModel) : RoarCallback<DynamicListResult>() {
    override fun onFail(i: Int) {
        super.onFail(i)
        // Set to true on failure and set back to false by onSuccess.
        viewModel.deleteTag.value = true
    }

    override fun onSuccess(result: DynamicListResult?) {
        super.onSuccess(result)
        viewModel.deleteTag.value = false
    }
}
