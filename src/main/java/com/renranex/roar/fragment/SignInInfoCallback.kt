/*
 * Retrofit callback for a SignInfoResultV2 request. On any response, after RoarCallback's own
 * handling, it asks EnterRoomHelper to verify the audio room with result.id, passing itself into
 * LiveRoomVerifyCallback.
 */
package com.renranex.roar.fragment

import com.renranex.roar.result.EnterRoomByChannelResult
import com.renranex.roar.result.SignInfoResultV2
import com.renranex.roar.utils.EnterRoomHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class SignInInfoCallback(val result: EnterRoomByChannelResult, val listener: RecommandFlintObserver?) :
    RoarCallback<SignInfoResultV2>() {
    override fun onResponse(call: Call<SignInfoResultV2>, response: Response<SignInfoResultV2>) {
        super.onResponse(call, response)
        EnterRoomHelper.verifyAudioRoom(result.id.toString() + "", "", LiveRoomVerifyCallback(this))
    }
}
