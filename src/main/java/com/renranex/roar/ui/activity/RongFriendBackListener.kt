/*
 * Closes the friend list screen when its back button is tapped, after reporting the click to the
 * GrowingIO analytics agent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 好友列表界面返回按钮事件
 */
class RongFriendBackListener(private val activity: MyRongFriendListActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
