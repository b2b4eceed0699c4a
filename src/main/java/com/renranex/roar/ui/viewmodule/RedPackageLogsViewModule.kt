/*
 * Fetches paged red packet history for the logged-in user. getRedPacketList asks for received
 * packets and getReleaseRedPacketList for sent packets. Each request is enqueued with a callback
 * that holds this view model. sndDatas and recvDatas stay null until something assigns them. The
 * class has one getSuccess flag for both lists, so the flag alone does not say which list changed.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.GetRedLogsItem
import com.renranex.roar.entity.SndRedLogsItem
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

/**
 * 文件名： com.renranex.roar.ui.viewmodule.RedPackageLogsViewModule
 * 描述：RedPackageLogsViewModule
 */

class RedPackageLogsViewModule : KotlinBaseViewModel() {

    var getSuccess = MutableLiveData<Boolean>()
    var sndDatas: List<SndRedLogsItem>? = null
    var recvDatas: List<GetRedLogsItem>? = null

    /** 红包领取记录 */
    fun getRedPacketList(page: Int, pageSize: Int) {
        // page and pageSize are passed through as given, together with the current access token.
        UserServiceRepository.getInstance().getRedPacketList(page, pageSize, UserHelper.getAccessToken())
            .enqueue(RedPacketGetLogsCallback(this))
    }

    /** 红包发送记录 */
    fun getReleaseRedPacketList(page: Int, pageSize: Int) {
        UserServiceRepository.getInstance().getReleaseRedPacketList(page, pageSize, UserHelper.getAccessToken())
            .enqueue(RedPacketSndLogsCallback(this))
    }


}
