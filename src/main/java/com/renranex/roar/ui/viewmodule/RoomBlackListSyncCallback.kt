/*
 * Writes synced blacklist items to the same roomBlackListResultLiveData as the page callback, so
 * observers cannot tell which request produced the list.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RoomBlackListResult
import unnamed.RoarCallback

class RoomBlackListSyncCallback(val roomBlackListModule: RoomBlackListViewModule)
    : RoarCallback<List<RoomBlackListResult.BlackItem>>() {
    override fun onSuccess(result: List<RoomBlackListResult.BlackItem>) {
        super.onSuccess(result)
        roomBlackListModule.roomBlackListResultLiveData.value = result
    }
}
