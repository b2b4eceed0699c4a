/*
 * Holds the state for the couple-pairing screen: LiveData for the user's own pairing info, a paged
 * user list and a pending request count, plus three one-shot events for a guide overlay. Each load
 * method starts an asynchronous repository call. The callback object for that call gets this view
 * model so it can write the result back. initModel starts the guide at most once per user id, and
 * onCleared drops any guide message still waiting.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.CpUserListResult
import com.renranex.roar.result.UserInfoResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import unnamed.SingleLiveEvent
import unnamed.SpHelper

class CpViewModule : KotlinBaseViewModel() {
    //我的cp信息
    var myCPInfoLiveData = MutableLiveData<UserInfoResult?>()
    //cp用户列表
    var cpUserListLiveData = MutableLiveData<CpUserListResult?>()
    //cp请求数
    var cpUserRequestCountLiveData = MutableLiveData<Long?>()
    //加cp引导框的显示隐藏
    var guide1 = SingleLiveEvent<Boolean>()
    var guide2 = SingleLiveEvent<Boolean>()
    var guide3 = SingleLiveEvent<Boolean>()
    //当前第几步
    var step = 1
    /**
     * Delay in milliseconds before the guide message reaches guideHandler.
     */
    private val messageDelay: Long = 2500L
    internal val messageWhat = 0x100
    private val guideHandler = GuideStepHandler(this)

    override fun onCleared() {
        super.onCleared()
        // Removing every callback and message keeps a delayed guide message from reaching the
        // handler after the view model is gone.
        guideHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 当前用户首次进入时，延迟发送消息控制引导显示
     */
    fun initModel() {
        // The flag key includes the user id, so each account on the device triggers the guide
        // once; commit() writes the flag synchronously before the message is queued.
        val hasNewUser = SpHelper.getBoolean("new_user_${UserHelper.getUserId()}", false)
        if (!hasNewUser) {
            SpHelper.edit().putBoolean("new_user_${UserHelper.getUserId()}", true).commit()
            guideHandler.sendEmptyMessageDelayed(messageWhat, messageDelay)
        }
    }

    fun loadCpDatas(sex:Int,pageIndex:Int, pageSize:Int) {
        AppApiRepository.getUserCp(sex,pageIndex, pageSize).enqueue(CpUserListCallback(this))
    }

    /**
     * Unlike loadCpDatas, this takes no sex filter and uses the refresh callback.
     */
    fun loadCpDatasAll(pageIndex:Int, pageSize:Int) {
        AppApiRepository.getAllUserCp(pageIndex, pageSize).enqueue(CpUserListRefreshCallback(this))
    }

    fun loadCpRequestCount() {
        // Asks for page 1 with a page size of 500 to get the request count.
        AppApiRepository.getCpRequestList(1, 500).enqueue(CpRequestCountCallback(this))
    }

    //获取我的cp纸
    fun loadMyCpPaper() {
        AppApiRepository.getMyCpInfo().enqueue(CpUserInfoCallback(this))
    }

}
