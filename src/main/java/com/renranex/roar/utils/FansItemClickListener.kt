package com.renranex.roar.utils

import android.app.Activity
import com.renranex.roar.entity.Message
import com.renranex.roar.result.LiveRoomInfoResult

/**
 * Once the room info is reloaded after a red envelope change, the float is brought up to date
 * with that change.
 */
internal class FansItemClickListener(
    private val activity: Activity,
    private val change: Message.RedEnvelopesChange?
) : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        if (!activity.isFinishing) {
            RedEnvelopeFloat.checkData(activity, change)
        }
    }
}
