/*
 * Stores the fetched room list on ETTViewModule, sets loadSuccess, and hands the whole result to
 * DownloadManager to run RoomCacheRunnable, which writes it to the cache.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.download.DownloadManager
import com.renranex.roar.result.HudongRoomResult

import unnamed.RoarCallback

/**
 * 互动房间列表回调
 */
class HudongRoomCallback(private val viewModule: ETTViewModule) : RoarCallback<HudongRoomResult>() {

    override fun onSuccess(result: HudongRoomResult) {
        super.onSuccess(result)
        val roomDataListValue = result.items
        // datas is set before loadSuccess so observers reacting to true can read the new list.
        viewModule.datas = roomDataListValue
        viewModule.loadSuccess.value = true
        DownloadManager.instance().execute(RoomCacheRunnable(result))
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        viewModule.loadSuccess.value = false
    }
}
