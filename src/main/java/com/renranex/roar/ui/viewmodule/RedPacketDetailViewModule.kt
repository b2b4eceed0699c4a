/*
 * Requests the claim details of one red packet, asking for page 1 with a page size of 2000 so up
 * to 2000 entries come in one call. The result is left to RedPacketDetailCallback, which holds
 * this view model and its detailResultLiveData.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.RedPacketGetDetailResult
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

/**
 * 文件名： com.renranex.roar.ui.viewmodule.RedPacketDetailViewModule
 * 描述：RedPacketDetailViewModule
 */

class RedPacketDetailViewModule : KotlinBaseViewModel() {
    var detailResultLiveData = MutableLiveData<RedPacketGetDetailResult>()

    /** 获取红包领取详情 */
    fun getRedPacketDetail(redpacketId: String?) {
        // redpacketId may be null and is passed on unchecked.
        UserServiceRepository.getInstance().getRedPacketGetDetail(redpacketId, 1, 2000, UserHelper.getAccessToken())
            .enqueue(RedPacketDetailCallback(this))
    }

}
