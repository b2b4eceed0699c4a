/*
 * Reports the click, then opens the VIP card screen for the current user, passing the user ID,
 * nickname and false.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.UserHelper

class VipCardClickListener(private val activity: MyActivity):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A missing user info or nickname falls back to an empty string.
        activity.startActivity(VipCardActivity.getIntent(activity, UserHelper.getUserId(), UserHelper.getUserInfo()?.nickname ?: "", false))
    }

}
