/*
 * Callback for a live room info request made for a room push. If the response succeeds and the
 * body reports the room as live, it enters the audio room whose id is the push's jump value. The
 * entry is credited to the pending source in AnalyticsEvents if one is set, and otherwise to push.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.entity.PushMessage
import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class PushRoomEnterCallback(
    private val activity: MainActivity, private val message: PushMessage
) :
    RoarCallback<LiveRoomInfoResult>() {
    override fun onResponse(
        call: Call<LiveRoomInfoResult>,
        response: Response<LiveRoomInfoResult>
    ) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            val result = response.body()
            if (result?.live == true) {
                if (AnalyticsEvents.EnterRoomSource.isNullOrEmpty())
                    EnterRoomHelper.enterAudioRoom(
                        message.jump_value.toString(),
                        "",
                        activity,
                        "推送"
                    )
                else {
                    EnterRoomHelper.enterAudioRoom(
                        message.jump_value.toString(),
                        "",
                        activity,
                        AnalyticsEvents.EnterRoomSource
                    )
                    // The pending source is cleared after use, so it applies to one entry only and
                    // later entries fall back to push.
                    AnalyticsEvents.EnterRoomSource = ""
                }
            }
        }
    }
}
