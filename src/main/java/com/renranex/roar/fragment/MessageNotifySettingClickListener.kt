/*
 * Opens notification settings through NotifySettingUtils from the message page; its body matches
 * MessageNotifyClickListener.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.NotifySettingUtils

/**
 * 通知设置监听
 */
internal class MessageNotifySettingClickListener(private val fragment: MessageFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The host activity is read on each click, so a detached fragment passes null.
        NotifySettingUtils.openNotifySettingV2(fragment.activity)
    }
}
