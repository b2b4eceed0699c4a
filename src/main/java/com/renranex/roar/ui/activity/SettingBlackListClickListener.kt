/*
 * Click handler on the settings screen that logs the tap with GrowingIO and then opens the
 * blacklist management screen.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class SettingBlackListClickListener(private val activity: SettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.startActivity(BlackListManagerActivity::class.java)
    }
}
