/*
 * A Runnable that stores the given room list result through CacheManager on whatever thread runs
 * it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.HudongRoomResult
import com.renranex.roar.storage.cache.CacheManager

/**
 * 互动房间列表数据缓存
 *
 */
class HudongRoomCacheTask constructor(val result: HudongRoomResult) : Runnable {

    override fun run() {
        CacheManager.addHuDongRoomListData(result)
    }
}
