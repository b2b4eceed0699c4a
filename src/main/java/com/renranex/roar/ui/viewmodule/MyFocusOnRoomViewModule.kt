/*
 * Supplies two lists of favourite rooms. The full list comes straight from the local cache. The
 * live list comes from a network request whose callback is built with this view model and is
 * expected to call checkoutResult.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.RoomData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.FavRoomListResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class MyFocusOnRoomViewModule : KotlinBaseViewModel() {

    var listAll = MutableLiveData<List<RoomData>>()
    var liveList = MutableLiveData<List<RoomData>>()

    /**
     * Builds the live-room list: live rooms in MyFocusRoomLiveComparator order, then a -100 marker if
     * any room is offline.
     */
    internal fun checkoutResult(result: FavRoomListResult) {
        var has = false
        // Sorts result.dataList in place, so the caller's object is reordered too.
        if (result.dataList.size > 1) {
            result.dataList.sortWith(MyFocusRoomLiveComparator())
        }
        val dataList = ArrayList<RoomData>()
        for (data in result.dataList) {
            if (data.live) {
                dataList.add(data)
            } else {
                has = true
            }
        }
        // marker entry (id -100) placed after the live rooms when some rooms are not live
        if (has) {
            val endRoom = RoomData()
            endRoom.id = -100
            dataList.add(endRoom)
        }
        // A marker-only list means no room is live; the whole sorted list is published instead.
        // For example, 3 offline rooms give [marker], so all 3 are shown; 1 live and 2 offline
        // give [live, marker]; an empty input gives an empty list.
        if (has && dataList.size == 1) {
            dataList.clear()
            liveList.value = result.dataList
        } else {
            liveList.value = dataList
        }
    }

    fun geFavLiveRoomData() {
        AppApiRepository.geFavRoomData().enqueue(MyFocusRoomCallback(this@MyFocusOnRoomViewModule))
    }

    fun geFavRoomAllData() {
        // Reads the cache synchronously and calls setValue, so this must run on the main thread.
        val favRoomAllData = CacheManager.getFavRoomData()
        listAll.value = favRoomAllData.dataList
    }
}
