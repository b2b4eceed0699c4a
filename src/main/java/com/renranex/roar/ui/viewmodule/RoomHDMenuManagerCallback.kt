/*
 * Passes a successful menu manager list result unchanged to menuManagerListLiveData of
 * RoomHDSettingViewModule, with no paging here.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MenuManagerListResult
import unnamed.RoarCallback

class RoomHDMenuManagerCallback(val roomHDSettingViewModule:RoomHDSettingViewModule):RoarCallback<MenuManagerListResult>(){
    override fun onSuccess(menuManagerListResult: MenuManagerListResult) {
        super.onSuccess(menuManagerListResult)
        roomHDSettingViewModule.menuManagerListLiveData.value = menuManagerListResult
    }
}
