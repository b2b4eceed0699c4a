/*
 * Publishes the fetched nobility online state to the view model's LiveData on success; failures
 * leave that LiveData unchanged.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.NobilityOnlineStateResult
import unnamed.RoarCallback

internal class NobilityOnlineStateCallback(private val viewModel: NobilityOnlineStateSettingVM): RoarCallback<NobilityOnlineStateResult>(){
    override fun onSuccess(result: NobilityOnlineStateResult) {
        super.onSuccess(result)
        viewModel.nobilityOnlineStateLiveData.value = result
    }
}
