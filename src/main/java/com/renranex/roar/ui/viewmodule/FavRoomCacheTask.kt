/*
 * Runnable wrapping one favourite-room result; run() hands it to CacheManager.addFavRoomData, on
 * whichever thread runs it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FavRoomListResult
import com.renranex.roar.storage.cache.CacheManager

//缓存任务
class FavRoomCacheTask(private val result :FavRoomListResult):Runnable{
    override fun run() {
        CacheManager.addFavRoomData(result)
    }
}
