/*
 * Copies a successful family task result into FamilyTaskViewModule.familyTaskInfo after the base
 * callback runs; failures leave that value as it was.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FamilyTaskResult
import unnamed.RoarCallback

class FamilyTaskCallback(private val viewModel: FamilyTaskViewModule):RoarCallback<FamilyTaskResult>() {
    override fun onSuccess(result: FamilyTaskResult) {
        super.onSuccess(result)
        viewModel.familyTaskInfo.value = result
    }
}
