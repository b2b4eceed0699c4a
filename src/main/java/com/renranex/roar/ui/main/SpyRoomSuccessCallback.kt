/*
 * After a successful query, schedules EnterGameRoomTask to run two seconds later only when room_id
 * is positive; a zero or negative id schedules nothing.
 */
package com.renranex.roar.ui.main

import android.os.Handler
import com.renranex.roar.result.SpyUserGamingRoomResult
import unnamed.RoarCallback

class SpyRoomSuccessCallback(
    internal val mainActivity: MainActivity
) : RoarCallback<SpyUserGamingRoomResult>() {

    override fun onSuccess(result: SpyUserGamingRoomResult) {
        super.onSuccess(result)
        if (result.room_id > 0) {
            Handler().postDelayed(EnterGameRoomTask(this, result), 2000)
        }
    }
}
