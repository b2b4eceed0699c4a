package com.renranex.roar.ui.activity

import android.app.Activity
import com.renranex.roar.utils.UserHelper

/**
 * Starts of common screens from lists.
 */
object IntentUtils {
    /** Opens the profile page of [userId]; unknown ids (0 or less) open nothing. */
    @JvmStatic
    fun goToUserDetail(activity: Activity, userId: Int?) {
        UserHelper.enterUserPage(activity, userId, "粉丝列表")
    }
}
