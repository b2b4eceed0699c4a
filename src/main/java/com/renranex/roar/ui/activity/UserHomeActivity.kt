package com.renranex.roar.ui.activity

import android.content.Context
import com.renranex.roar.utils.UserHelper

/**
 * Opens a user's home page (MyQZoneActivity) from a list of people.
 */
object UserHomeActivity {
    @JvmStatic
    fun startActivity(context: Context?, userId: Int) {
        UserHelper.enterUserPage(context, userId, "喜欢我的人")
    }
}
