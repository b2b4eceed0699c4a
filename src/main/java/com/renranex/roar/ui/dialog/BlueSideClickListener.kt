/*
 * Click listener that passes the click to VdsAgent and then has the owning ApplyMicDialog apply
 * with the BLUE group-battle side.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.result.LiveRoomInfoResult

/**
 * 选择蓝方点击事件
 */
internal class BlueSideClickListener(private val sideSelector: ApplyMicDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        sideSelector.apply(LiveRoomInfoResult.AdditionalProp.GroupBattleSide.BLUE)
    }
}
