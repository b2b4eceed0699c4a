/*
 * Maps the publish-dynamic response onto PublishDynamicViewModule flags, after the base
 * RoarCallback handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class PublishDynamicCallback(private val publishDynamicViewModule: PublishDynamicViewModule) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // Code 21609 sets showAdDialog and returns, so publishSuccess is not set. Otherwise
        // publishSuccess is true only for code 0.
        if(response.body()?.code == 21609){
            publishDynamicViewModule.showAdDialog.value = true
            return
        }
        publishDynamicViewModule.publishSuccess.value = response.body()?.code == 0
    }
}
