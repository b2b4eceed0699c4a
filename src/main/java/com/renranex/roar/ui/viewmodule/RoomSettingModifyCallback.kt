package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class RoomSettingModifyCallback constructor(private val viewModel: RoomSettingViewModel,
                                       private val settingType: RoomSettingViewModel.RoomSettingType)
    : RoarCallback<BaseResult>() {

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // Non-2xx responses reach no branch here: no toast, and finishSuccess is not set.
        if (response.isSuccessful) {
            // A missing body reads as -1 and takes the error branch.
            if ((response.body()?.code ?: -1) == 0){
                ToastUtils.showToast("修改房间资料成功")
                // A topic change broadcasts a manual room-info refresh and sets
                // changeTopicSuccess. Other setting types refetch through the view model instead.
                if (settingType == RoomSettingViewModel.RoomSettingType.TOPIC) {
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO)
                    viewModel.changeTopicSuccess.value  = true
                } else{
                    viewModel.loadRoomInfo()
                }
            }else{
                viewModel.finishSuccess.value  = false
                // An empty toast is shown when the body or serverMsg is null.
                ToastUtils.showToast(response.body()?.serverMsg?: "")
            }
        }
    }
}
