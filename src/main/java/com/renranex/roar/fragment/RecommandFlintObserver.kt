/*
 * When new public config data arrives, runs a one-time step for a user who registered within the
 * last 24 hours. For each channel entry that matches the app's channel and whose start and end
 * dates include the current time, it sends a sign request with the hot room ids. A preference flag
 * keyed by user id lets this happen at most once per user.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.utils.AppEnvironmentUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.TimeUtils
import com.renranex.roar.utils.UserHelper
import unnamed.SpHelper
import java.text.SimpleDateFormat
import java.util.Date

class RecommandFlintObserver(internal val fragment: RecommandFragment) : Observer<FlintPublicResult> {
    override fun onChanged(data: FlintPublicResult?) {
        // Any exception, such as a registration time or entry date that fails to parse, is
        // swallowed, and the rest of the step is skipped.
        try {
            if (UserHelper.getUserInfo()?.registerTime != null) {
                val registDate: Long = TimeUtils.stringToLong(
                    UserHelper.getUserInfo()?.registerTime,
                    "yyyy-MM-dd HH:mm:ss"
                )
                // 24 * 60 * 60 * 1000 is one day in milliseconds. The flag is committed before the
                // loop, so a failure later in the loop is never retried.
                if (SpHelper.getBoolean("first_enter_main_page" + UserHelper.getUserId(), true) && System.currentTimeMillis() - registDate <= 24 * 60 * 60 * 1000) {
                    SpHelper.edit().putBoolean("first_enter_main_page" + UserHelper.getUserId(), false).commit()
                    data?.mainEnterRoomByChannel?.forEach {
                        // The entry dates are parsed with the same pattern as the registration
                        // time, so a malformed date throws and ends the loop.
                        if (AppEnvironmentUtils.instance.channel == it.channel && TimeUtils.belongCalendar(Date(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it.start_date), SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it.end_date))) {
                            //第一次进入相应时段才触发的事情
                            LiveRoomRepository.signV2(UserHelper.getAccessToken(), RoomStateHolder.hot_roomids).enqueue(SignInInfoCallback(it, this))
                        }
                    }

                }
            }
        } catch (e: Exception) {
        }
    }
}
