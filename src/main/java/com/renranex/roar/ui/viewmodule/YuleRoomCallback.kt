package com.renranex.roar.ui.viewmodule

import com.renranex.roar.download.DownloadManager
import com.renranex.roar.result.HudongRoomResult
import unnamed.RoarCallback

class YuleRoomCallback constructor(val viewModule: ETTViewModule) : RoarCallback<HudongRoomResult>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        viewModule.loadSuccess.value = false
    }
    override fun onSuccess(result: HudongRoomResult) {
        super.onSuccess(result)
        viewModule.datas = result.items
        // Items are set before loadSuccess turns true, so observers of the flag see the new list.
        viewModule.loadSuccess.value = true
        // The cache write is handed to DownloadManager after the UI is updated.
        DownloadManager.instance().execute(HudongRoomCacheTask(result))
    }
}
