/*
 * Offers two VIP-card room lists: listVipAll is set at once from CacheManager's cached data, on
 * the calling thread, while the online list is requested over the network and handled by
 * VipRoomListCallback.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.storage.cache.CacheManager

class MyVipOnRoomViewModule :KotlinBaseViewModel(){

    var listVipAll = MutableLiveData<List<RoomData>>()
    var liveVipList = MutableLiveData<List<RoomData>>()

    //从缓存获取所有房间列表
    fun geVipCardAllRoomData(){
        val result = CacheManager.getRoomVipCardData()
        listVipAll.value = result.dataList
    }

    //请求在线的房间列表
    fun geVipCardLiveRoomData(){
        // The !! throws a NullPointerException when no access token is stored, before any request
        // is built.
        AppApiRepository.geVipCardRoomData(UserHelper.getAccessToken()!!).enqueue(VipRoomListCallback(this))
    }
}
