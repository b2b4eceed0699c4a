/*
 * Once room info has loaded, calls RedEnvelopeFloat.checkData with the stored activity and change;
 * the loaded result is not used.
 */
package com.renranex.roar.utils

import android.app.Activity
import com.renranex.roar.entity.Message
import com.renranex.roar.result.LiveRoomInfoResult

class RedEnvelopeCheckCallback(
    private val activity: Activity,
    private val change: Message.RedEnvelopesChange
) : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        RedEnvelopeFloat.checkData(activity, change)
    }
}
