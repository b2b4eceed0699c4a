/*
 * Passes a fetched red packet detail result unchanged to
 * RedPacketDetailViewModule.detailResultLiveData; only the success path is handled here.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RedPacketGetDetailResult

import unnamed.RoarCallback

/**
 * 获取红包详情回调
 */
class RedPacketDetailCallback(private val viewModule: RedPacketDetailViewModule) : RoarCallback<RedPacketGetDetailResult>() {


    override fun onSuccess(result: RedPacketGetDetailResult) {
        super.onSuccess(result)
        viewModule.detailResultLiveData.value = result
    }

}
