/*
 * Home-screen view model that starts Retrofit requests: each method builds a call from a
 * repository, usually with the user's access token, and enqueues it with a callback. Callbacks
 * constructed with this write their results into this class's LiveData and SingleLiveEvent fields,
 * which the screen observes; the others get no reference to it. enqueue returns at once, so every
 * method is asynchronous and its result arrives later on the callback.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.Message
import com.renranex.roar.entity.RoomData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.network.repository.RoomRepository
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.result.CpRequestListResult
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.result.RegressionUserResult
import com.renranex.roar.result.SignInfoResultV2
import com.renranex.roar.result.SlotStatusResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.GiftUtil
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import unnamed.SingleLiveEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MainRoomViewModule : KotlinBaseViewModel() {

    var isShowSignDialog = false
    var isCallPush = false
    /**
     * 保存上一个直播间信息
     */
    var lastRoomInfo:LiveRoomInfoResult ?= null

    var openSuccess = MutableLiveData<Boolean>()
    var listDataLiveData = MutableLiveData<List<RoomData>>()
    var signInfoV2 = SingleLiveEvent<SignInfoResultV2>()
    var regressionUserResult = SingleLiveEvent<RegressionUserResult>()
    var cpInviteDlgFlag = SingleLiveEvent<CpRequestListResult.Data>()
    var cpMatchSuccessInviteDlgFlag = SingleLiveEvent<Message.UserCPRequestOk>()
    var lotteryFlag = MutableLiveData<SlotStatusResult>()
    var getNoviceGiftSuccess = MutableLiveData<Boolean>() //获取新人奖励 true 领取成功
    var oneVOneCallData = MutableLiveData<Message.EscortCall.Data>()
    var getRoomInfoSuc = MutableLiveData<Boolean>()


    /**
     * Keeps 3 core threads and grows to 5 only once the 50-slot queue is full. Extra threads end
     * after 1 second idle, and tasks beyond that are rejected by ThreadPoolExecutor's default
     * handler.
     */
    val threadPoolExecutor = ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>(50))

    fun getSingV2() {
        // The sign request carries the access token plus RoomStateHolder.hot_roomids;
        // AutoSignCallback is not given this view model.
        val call = LiveRoomRepository.signV2(UserHelper.getAccessToken(), RoomStateHolder.hot_roomids)
        call.enqueue(AutoSignCallback())
    }
    fun getAllPersonalTools() {
        // The call is enqueued through an unchecked cast to Call<Any>, which does not check the
        // response type.
        val call = AppApiRepository.loadAllToolList()
        (call as retrofit2.Call<Any>).enqueue(ToolResultCallback(this))
    }

    fun getCpUnReadList() {
        val call = AppApiRepository.getCpUnReadList()
        call.enqueue(CpRequestCallback(this))
    }
    fun getDailyTaskShareTaskDone() {
        // 分享任务上报
        val call = UserServiceRepository.getDailyTaskShareTaskDone()
        call.enqueue(MainRoomDailyShareTaskCallback())
    }
    fun getDeviceInfo() {
        val call = AppApiRepository.getRequestDeviceInfo()
        call.enqueue(DeviceInfoCallback())
    }
    fun getEscortVoiceDetail( callId:String) {
        val call = UserRepository.getEscortVoiceDetail(callId, UserHelper.getAccessToken())
        call.enqueue(EscortCallCallback(this))
    }
    fun getFansList() {
        // 获取粉丝 暂时先不管分页
        val call = UserRepository.getFansList(1,1000, UserHelper.getAccessToken())
        call.enqueue(MainRoomFansListCallback())
    }
    fun getFollowRoomList() {
        // 关注的房间列表
        val call = UserRepository.getFollowRoomList(UserHelper.getAccessToken())
        call.enqueue(FollowRoomListCallback())
    }
    fun getFollowUserList() {
        //获取关注 暂时先不管分页
        val call = UserRepository.getFollowUserList(UserHelper.getAccessToken(),1,1000)
        call.enqueue(MainRoomFollowListCallback())
    }
    fun getMatchSuUnReadList() {
        // 通知对方匹配成功的cp请求
        val call = AppApiRepository.requestMatchOkUnreadList()
        call.enqueue(CpMatchCallback(this))
    }
    fun getNoviceGift(flag:Boolean) {
        // 领取新人奖励
        val call= AppApiRepository.getNoviceGift(flag,UserHelper.getAccessToken())
        call.enqueue(NoviceGiftCallback(this))
    }
    fun getRoomInfo(roomId:Int,password:String) {
        // 房间信息
        val call= RoomRepository.getRoomInfo(roomId,password)
        call.enqueue(RoomInfoCallback(this))
    }
    fun getRoomList() {
        // 获取热门房间
        val call= RoomRepository.getRoomList()
        call.enqueue(MainRoomListCallback(this))
    }
    fun getSignInfo() {
        val call = LiveRoomRepository.getReward(UserHelper.getAccessToken())
        // The paramFunction passed here wraps a lambda that always returns true.
        call.enqueue(RegressionUserCallback(this, com.renranex.roar.utils.paramFunction { true }))
    }
    fun getUserTrafficInfo() {
        val  call= LiveRoomRepository.trafficGuide(UserHelper.getAccessToken())
        call.enqueue(UserTrafficGuideCallback())
    }
    fun loadCommDatas() {
        // Fires seven enqueued requests and GiftUtil.getVipCardsList back to back. Since enqueue
        // does not wait, responses can come back in any order, and no step waits for the one
        // before it.
        getFansList()
        getFollowUserList()
        getFollowRoomList()
        GiftUtil.getVipCardsList()
        getCpUnReadList()
        getMatchSuUnReadList()
        getDeviceInfo()
        getAllPersonalTools()
    }
    fun openRoom(roomId:Int) {
        // 开启房间
        val call= RoomRepository.openRoom(roomId)
        call.enqueue(MainRoomOpenRoomCallback(this))
    }

    fun getLotteryStatus() {
        val call = AppApiRepository.getSlotStatus()
        call.enqueue(LotteryStatusCallback(this))
    }
}
