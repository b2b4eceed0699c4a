package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 用户信息页面：点击后调用 addFollowUser
 */
class UserInfoSettingUnfollowClickListener(private val activity: UserInfoSettingActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // If viewModel is null, the click is still tracked but no follow request is made.
        activity.viewModel?.addFollowUser(false, activity.iUserid)
    }
}
