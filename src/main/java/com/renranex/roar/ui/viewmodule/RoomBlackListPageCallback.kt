/*
 * Posts a page of room blacklist items to roomBlackListResultLiveData on success, replacing the
 * list held before.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RoomBlackListResult
import unnamed.RoarCallback

class RoomBlackListPageCallback(val roomBlackListModule: RoomBlackListViewModule)
    : RoarCallback<List<RoomBlackListResult.BlackItem>>() {
    override fun onSuccess(result: List<RoomBlackListResult.BlackItem>) {
        super.onSuccess(result)
        roomBlackListModule.roomBlackListResultLiveData.value = result
    }
}
