/*
 * Applies an unmute locally only after the server confirms it. A successful HTTP response whose
 * body code is 0 turns the Agora engine's own mute off through MediaRelayManager.
 */
package com.renranex.roar.service

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.MediaRelayManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * 取消自己静音的回调
 */
class OwnMuteOffCallback : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            response.body()?.let {
                if (it.code == 0) {
                    MediaRelayManager.setAgroEngineOwnMute(false)
                }
            }
        }
    }
}
