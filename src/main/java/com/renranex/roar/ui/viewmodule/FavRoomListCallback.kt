/*
 * Decides what the favourites screen loads after the favourite-room request: saved favourites go
 * to handleData, an empty list or a failure requests recommendations instead, and created rooms
 * are requested either way.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FavRoomListResult
import unnamed.RoarCallback

class FavRoomListCallback(private val favViewModule: FavViewModule) : RoarCallback<FavRoomListResult>() {

    /**
     * A failed request falls back to recommendations, just like an empty list.
     */
    override fun onFail(code: Int) {
        super.onFail(code)
        favViewModule.getRecommDataRoomForYou()
        favViewModule.onCreatRooms()
    }

    override fun onSuccess(result: FavRoomListResult) {
        super.onSuccess(result)
        //收藏房间列表不为空
        if (result.dataList.size > 0) {
            favViewModule.hasFavRooms =true
            favViewModule.handleData(result)
        } else {
            favViewModule.getRecommDataRoomForYou()
        }
        favViewModule.onCreatRooms()
        // Cleared after every successful load, whatever the list held.
        favViewModule.hasVipCardsRooms =false
    }
}
