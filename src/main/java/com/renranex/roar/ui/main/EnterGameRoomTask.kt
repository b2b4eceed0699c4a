/*
 * Runnable that enters the spy game room named by the result's room id, and skips this once the
 * main activity is finishing.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.result.SpyUserGamingRoomResult

internal class EnterGameRoomTask(private val roomActivity: SpyRoomSuccessCallback, private val result: SpyUserGamingRoomResult) : Runnable {
    override fun run() {
        if (!roomActivity.mainActivity.isFinishing()) {
            roomActivity.mainActivity.enterGameRoomSecConfigure(result.room_id.toString())
        }
    }
}
