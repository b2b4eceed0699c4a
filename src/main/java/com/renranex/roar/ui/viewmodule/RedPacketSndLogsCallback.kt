/*
 * Does the same as the received-log callback for sent red packets, storing items into sndDatas;
 * both callbacks write the same getSuccess flag, so the flag alone does not tell which request
 * finished.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.RedPacketSndLogsResult

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

/**
 * 获取发送的红包记录回调
 */
class RedPacketSndLogsCallback(private val viewModule: RedPackageLogsViewModule): RoarCallback<RedPacketSndLogsResult>() {
    override fun onResponse(call: Call<RedPacketSndLogsResult>, response: Response<RedPacketSndLogsResult>) {
        super.onResponse(call, response)

        // Requires a 2xx status, a body and code 0; otherwise false is posted and sndDatas is left
        // as it was.
        if (response.isSuccessful && response.body() != null && response.body()?.code == 0) {
            viewModule.sndDatas = response.body()?.items
            viewModule.getSuccess.value = true
            return
        }
        viewModule.getSuccess.value = false
    }
}
