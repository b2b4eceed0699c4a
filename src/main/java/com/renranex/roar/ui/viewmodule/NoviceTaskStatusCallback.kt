/*
 * Posts a successful novice-task completion status into MyViewModule.liveData after the base
 * success handling runs.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.NoviceTaskFinishStatusResult
import unnamed.RoarCallback

class NoviceTaskStatusCallback constructor(val viewModel: MyViewModule) :
    RoarCallback<NoviceTaskFinishStatusResult>() {
    override fun onSuccess(result: NoviceTaskFinishStatusResult) {
        super.onSuccess(result)
        viewModel.liveData.value = result
    }
}
