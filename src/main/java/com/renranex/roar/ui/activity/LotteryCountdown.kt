/*
 * Singleton that starts a lottery countdown by posting a tick message after one second. On
 * destroy, it stores the remaining count in preferences under a key tied to the user id.
 */
package com.renranex.roar.ui.activity

import unnamed.SpHelper
import com.renranex.roar.utils.UserHelper

object LotteryCountdown {

    /**
     * The same message id is used to schedule ticks and to cancel them in onDestroy.
     */
    internal var REFREASH_COUNTER_MESSAGE = 1

    @JvmStatic
    var sCounterTime = -1

    var isInstantiation: Boolean = false


    private var handler = LotteryCountdownHandler()


    /**
     * Saves the current count under the per-user key, then removes any pending tick and clears the
     * instantiated flag.
     */
    fun onDestroy() {
        SpHelper.edit()
            .putInt("lottery_down_time_count${UserHelper.userId}", sCounterTime)
            .apply()
        handler.removeMessages(REFREASH_COUNTER_MESSAGE)
        isInstantiation = false
    }

    fun startDownTime(counterTime: Int) {
        sCounterTime = counterTime
        // A count of zero or less neither clears the completion flag nor schedules a tick, but
        // still marks the object as instantiated.
        if (sCounterTime > 0) {
            SpHelper.edit()
                .putBoolean("lottery_down_time_complete" + UserHelper.userId, false)
                .apply()
            handler.sendEmptyMessageDelayed(
                REFREASH_COUNTER_MESSAGE,
                1000
            )
        }
        isInstantiation = true
    }


}
