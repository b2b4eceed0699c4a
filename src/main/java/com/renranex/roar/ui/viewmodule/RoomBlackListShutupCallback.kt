/*
 * Publishes the list from a successful black-list request into the view module's LiveData,
 * replacing what observers see; nothing here runs on failure.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.RoomBlackListResult
import unnamed.RoarCallback

class RoomBlackListShutupCallback(val roomBlackListModule: RoomBlackListViewModule)
    : RoarCallback<List<RoomBlackListResult.BlackItem>>() {
    override fun onSuccess(result: List<RoomBlackListResult.BlackItem>) {
        super.onSuccess(result)
        // Shares this LiveData with the sync and page callbacks.
        roomBlackListModule.roomBlackListResultLiveData.value = result
    }
}
