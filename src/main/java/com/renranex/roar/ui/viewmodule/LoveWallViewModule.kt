/*
 * Fetches love-wall entries and the full frame list through AppApiRepository, handing each
 * response to its own callback that receives this view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FrameData
import com.renranex.roar.entity.LoveWallData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class LoveWallViewModule : KotlinBaseViewModel() {

    /**
     * Starts empty, and nothing in this class assigns it, so its contents are set from outside
     * this class.
     */
    var allFrames: List<FrameData> = emptyList()
    var loadAllFrameSuccess = MutableLiveData<Boolean>()

    /**
     * Kept private and mutable; outside readers see it only through the read-only loveWallData.
     */
    private var datas = MutableLiveData<List<LoveWallData>>()

    val loveWallData: LiveData<List<LoveWallData>>
        get() = datas

    fun loadDatas() {
        AppApiRepository.getLoveWallData().enqueue(LoveWallListCallback(this))
    }

    fun loadAllFrames() {
        AppApiRepository.getAllFrames().enqueue(LoveWallFrameCallback(this))
    }
}
