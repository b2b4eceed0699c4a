/*
 * Wraps one room list result so CacheManager.addHuDongRoomListData runs whenever an executor, such
 * as DownloadManager, calls run.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.HudongRoomResult
import com.renranex.roar.storage.cache.CacheManager

internal class RoomCacheRunnable(private val result: HudongRoomResult) : Runnable {
    override fun run() {
        CacheManager.addHuDongRoomListData(result)
    }
}
