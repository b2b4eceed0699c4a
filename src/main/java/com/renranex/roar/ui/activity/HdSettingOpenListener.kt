/*
 * A click listener that reports each click to the GrowingIO VdsAgent, then starts
 * RoomHDSettingActivity with an explicit intent from the given RoomSettingActivity.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * 点击后打开 RoomHDSettingActivity
 */
class HdSettingOpenListener(private val activity: RoomSettingActivity) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.startActivity(Intent(activity, RoomHDSettingActivity::class.java))
    }
}
