package com.renranex.roar.utils

import android.app.Activity
import android.view.View

object UserCenterClickListener: View.OnClickListener {
    override fun onClick(v: View) {
        // The view's context must be an Activity, or the cast throws.
        UserHelper.enterUserPage(v.context as Activity, UserHelper.getUserId(), "个人中心")
    }
}
