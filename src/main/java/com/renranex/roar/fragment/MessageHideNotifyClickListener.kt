/*
 * Hides the notification settings bar on the message page and records that it was closed.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

/**
 * 隐藏提示栏
 */
internal class MessageHideNotifyClickListener(private val fragment: MessageFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // requireView throws if the fragment has no view, so this only works while it is shown.
        val notifySettingLayout = fragment.requireView().findViewById<View>(R.id.notifySettingLayout)
        notifySettingLayout.visibility = View.GONE
        VdsAgent.onSetViewVisibility(notifySettingLayout, View.GONE)
        fragment.notifyCloseFlag = true
    }
}
