/*
 * Shared click listener that reports the click to VdsAgent, then opens the current user's page.
 */
package com.renranex.roar.utils

import android.app.Activity
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

object UserPageClickListener:View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The clicked view's context must be an Activity, or the cast throws ClassCastException.
        UserHelper.enterUserPage(v.context as Activity, UserHelper.getUserId(), "个人中心")
    }
}
