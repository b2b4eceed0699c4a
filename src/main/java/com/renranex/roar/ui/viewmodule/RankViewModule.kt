/*
 * Holds ranking data for two boards, contribution ("send") and popularity ("got"), each in day,
 * week and month periods, plus a room real-time board. Each getter passes the board and the period
 * to AppApiRepository.getRank as strings ("day", "week" or "month") and enqueues the request. Each
 * request's callback is built with this view model, so that callback is the code that can fill the
 * matching list and set the matching Success LiveData. Observers should read a list once its
 * paired flag fires.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.RankData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.LogUtils

/**
 * 文件名： com.renranex.roar.ui.viewmodule.RankViewModule
 * 描述：RankViewModule
 */
class RankViewModule : KotlinBaseViewModel() {
    /** 贡献榜 日榜 数据 */
    var sendDaySuccess = MutableLiveData<Boolean>()
    /**
     * The lists start empty and are plain mutable fields, not LiveData, so observers see no change
     * to them directly; the paired Boolean flag is the signal to read them.
     */
    var sendDayDatas: MutableList<RankData> = ArrayList()

    /** 贡献榜 周榜 数据 */
    var sendWeekSuccess = MutableLiveData<Boolean>()
    var sendWeekDatas: MutableList<RankData> = ArrayList()

    /** 贡献榜 月榜 数据 */
    var sendMonthSuccess = MutableLiveData<Boolean>()
    var sendMonthDatas: MutableList<RankData> = ArrayList()

    /** 人气榜 日榜 数据 */
    var gotDaySuccess = MutableLiveData<Boolean>()
    var gotDayDatas: MutableList<RankData> = ArrayList()

    /** 人气榜 周榜 数据 */
    var gotWeekSuccess = MutableLiveData<Boolean>()
    var gotWeekDatas: MutableList<RankData> = ArrayList()

    /** 人气榜 月榜 数据 */
    var gotMonthSuccess = MutableLiveData<Boolean>()
    var gotMonthDatas: MutableList<RankData> = ArrayList()

    /** 实时榜数据 */
    var realTimeRankData: MutableList<RankData> = ArrayList()
    var realTimeRankSuccess = MutableLiveData<Boolean>()

    /**
     * 获取房间实时榜
     */
    fun getRoomRealTimeRank(roomType: String) {
        // roomType is passed through unchanged, and the response goes to RealTimeRankCallback
        // rather than to any of the getRank callbacks.
        AppApiRepository.getRoomRealTimeRank(roomType).enqueue(RealTimeRankCallback(this))
    }


    /**
     * 获得 人气榜 日榜
     */
    fun getGotDayRank() {
        LogUtils.d("zfn_rank", "获得 人气榜 日榜")
        // The popularity day board uses RankListCallback, while each other board and period pair
        // has its own named callback class.
        AppApiRepository.getRank("got", "day").enqueue(RankListCallback(this))
    }

    /**
     * 获得 人气榜 周榜
     */
    fun getGotWeekRank() {
        LogUtils.d("zfn_rank", "获得 人气榜 周榜")
        AppApiRepository.getRank("got", "week").enqueue(GotWeekRankCallback(this))
    }

    /**
     * 获得 人气榜 月榜
     */
    fun getGotMonthRank() {
        LogUtils.d("zfn_rank", "获得 人气榜 月榜")
        AppApiRepository.getRank("got", "month").enqueue(GotMonthRankCallback(this))
    }

    /**
     * 获得 贡献榜 日榜
     */
    fun getSendDayRank() {
        LogUtils.d("zfn_rank", "获得 贡献榜 日榜")
        AppApiRepository.getRank("send", "day").enqueue(SendDayRankCallback(this))
    }

    /**
     * 获得 贡献榜 周榜
     */
    fun getSendWeekRank() {
        LogUtils.d("zfn_rank", "获得 贡献榜 周榜")
        AppApiRepository.getRank("send", "week").enqueue(SendWeekRankCallback(this))
    }

    /**
     * 获得 贡献榜 月榜
     */
    fun getSendMonthRank() {
        LogUtils.d("zfn_rank", "获得 贡献榜 月榜")
        AppApiRepository.getRank("send", "month").enqueue(SendMonthRankCallback(this))
    }
}
