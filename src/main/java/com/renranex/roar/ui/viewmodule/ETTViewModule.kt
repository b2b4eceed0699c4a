/*
 * Loads one of two room lists for this module, which holds datas and loadSuccess. Index 1 requests
 * the Hudong rooms and any other index requests the Yule rooms, each through its own callback that
 * receives this module.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.HudongRoomResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class ETTViewModule : KotlinBaseViewModel() {

    var datas = mutableListOf<HudongRoomResult.Data>()
    var loadSuccess = MutableLiveData<Boolean>()


    fun loadDatas(index: Int) {
        if (index == 1) {
            AppApiRepository.getHudongRooms()
                    .enqueue(HudongRoomCallback(this))
        } else {
            AppApiRepository.getYuleRooms()
                    .enqueue(YuleRoomCallback(this))
        }
    }

}
