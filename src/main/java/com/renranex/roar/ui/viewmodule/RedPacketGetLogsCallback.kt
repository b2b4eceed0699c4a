/*
 * Overrides onResponse instead of onSuccess and checks HTTP success, a non-null body and body code
 * 0 itself before storing the received items and setting getSuccess.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RedPacketGetLogsResult

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

/**
 * 获取接收到的红包记录回调
 */
class RedPacketGetLogsCallback(private val viewModule: RedPackageLogsViewModule) : RoarCallback<RedPacketGetLogsResult>() {
    override fun onResponse(call: Call<RedPacketGetLogsResult>, response: Response<RedPacketGetLogsResult>) {
        super.onResponse(call, response)

        // Any other response, such as a non-2xx status or a nonzero code, writes false, and
        // recvDatas keeps its previous value.
        if (response.isSuccessful && response.body() != null && response.body()?.code == 0) {
            viewModule.recvDatas = response.body()?.items
            viewModule.getSuccess.value = true
            return
        }
        viewModule.getSuccess.value = false
    }
}
