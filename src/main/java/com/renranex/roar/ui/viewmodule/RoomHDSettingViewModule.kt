/*
 * Requests the menu management list for the current room with the user's access token. The
 * callback receives this view model, and menuManagerListLiveData is never written by this class
 * itself.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.MenuManagerListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper

class RoomHDSettingViewModule : KotlinBaseViewModel() {

    var menuManagerListLiveData:MutableLiveData<MenuManagerListResult> = MutableLiveData()


    /**
     * 获取菜单管理列表
     */
    fun getMenuManagerList() {
        LiveRoomRepository.getMenuManageList(RoomStateHolder.getCurrRoomID(), UserHelper.getAccessToken())
            .enqueue(RoomHDMenuManagerCallback(this))
    }
}
