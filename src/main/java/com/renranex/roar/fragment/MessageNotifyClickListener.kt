/*
 * Opens notification settings via NotifySettingUtils for the message page's activity;
 * MessageNotifySettingClickListener does the same.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.NotifySettingUtils

/**
 * 打开通知设置监听
 */
internal class MessageNotifyClickListener(private val fragment: MessageFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // fragment.activity may be null once detached; it is passed on as is.
        NotifySettingUtils.openNotifySettingV2(fragment.activity)
    }
}
