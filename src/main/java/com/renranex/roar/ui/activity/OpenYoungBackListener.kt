/*
 * Closes the youth-mode screen when its back button is tapped, after reporting the click to the
 * GrowingIO analytics agent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 青少年模式界面返回按钮事件
 */
class OpenYoungBackListener(private val activity: OpenYoungActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
