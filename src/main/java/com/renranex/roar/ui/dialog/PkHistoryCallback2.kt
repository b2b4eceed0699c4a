package com.renranex.roar.ui.dialog

import com.renranex.roar.result.RoomPkHistoryResult

import unnamed.RoarCallback

/**
 * Page 1 replaces the list; any later page is appended.
 */
class PkHistoryCallback2 internal constructor(private val dialog: RoomPkLogsDialog) : RoarCallback<RoomPkHistoryResult>() {
    override fun onSuccess(result: RoomPkHistoryResult) {
        super.onSuccess(result)
        // Next request asks for the following page, e.g. page 2 gives 3.
        dialog.nextPageIndex = result.page + 1
        if (result.page == 1) {
            dialog.setNewData(result)
        } else {
            dialog.setMoreData(result)
        }
    }
}
