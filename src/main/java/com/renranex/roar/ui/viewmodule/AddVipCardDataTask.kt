/*
 * Runnable that stores a VIP card room list result through CacheManager when run;
 * VipRoomListCallback submits it to DownloadManager.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.VipCardRoomListResult
import com.renranex.roar.storage.cache.CacheManager

class AddVipCardDataTask(private val result: VipCardRoomListResult) : Runnable {

    override fun run() {
        CacheManager.addRoomVipCardData(result)
    }
}
