package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FavRoomListResult
import com.renranex.roar.storage.cache.CacheManager

internal class MyFocusRoomCacheTask(private val favRoomListResult: FavRoomListResult) : Runnable {
    /**
     * The cache write happens on whatever thread runs this task.
     */
    override fun run() {
        CacheManager.addFavRoomData(favRoomListResult)
    }
}
