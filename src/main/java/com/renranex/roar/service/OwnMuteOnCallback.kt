/*
 * Does the reverse of the unmute callback: it turns own mute on when the reply body has code 0.
 * Here there is no isSuccessful check, only a non-null body.
 */
package com.renranex.roar.service

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.MediaRelayManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * 设置自己静音的回调
 */
class OwnMuteOnCallback : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        response.body()?.let {
            if (it.code == 0) {
                MediaRelayManager.setAgroEngineOwnMute(true)
            }
        }
    }
}
