/*
 * Loads and changes the noble online-state setting: loadData fetches the current state into a
 * callback given this view model, and setNobilityOnlineState sends the chosen state id.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.result.NobilityOnlineStateResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.network.repository.UserRepository

/**
 * 贵族在线状态设置的VM
 */
class NobilityOnlineStateSettingVM :KotlinBaseViewModel(){

    var nobilityOnlineStateLiveData = MutableLiveData<NobilityOnlineStateResult>()

    /**
     * 获取状态
     */
    fun loadData() {
        UserRepository.getNobilityOnlineStateResult(UserHelper.getAccessToken()).enqueue(
            NobilityOnlineStateCallback(
                this
            )
        )
    }

    /**
     * 设置状态
     */
    fun setNobilityOnlineState(nobilityStateId: String, selectedName: String?) {
        // Only the id goes to the server; selectedName, possibly null, is passed just to
        // NobilityStateToggleCallback.
        UserRepository.setNobilityOnline(nobilityStateId, UserHelper.getAccessToken()).enqueue(
            NobilityStateToggleCallback(
                this,
                selectedName
            )
        )
    }
}
