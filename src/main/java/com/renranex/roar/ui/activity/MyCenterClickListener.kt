/*
 * Opens the current user's own profile page on click, passing the logged-in user's id and the
 * source label "个人中心" to UserHelper.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.UserHelper

/**
 * 个人中心 - 点击监听器
 *
 * 点击时进入当前用户的个人主页
 */
internal class MyCenterClickListener(
    private val activity: MyActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        UserHelper.enterUserPage(activity, UserHelper.getUserId(), "个人中心")
    }
}
