/*
 * Close-button handler for LotteryDialog. On each user's first close it plays the whole animation
 * instead of closing, and every later click dismisses the dialog. Every click is tracked as a
 * slot-machine close event.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper
import unnamed.SpHelper

/**
 * 老虎机关闭按钮点击事件
 */
internal class SlotMachineCloseClickListener(private val dialog: LotteryDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (SpHelper.getBoolean("lottery_close_first_time${UserHelper.getUserId()}", true)) {
            // The key includes the user id, so each user gets one animated close, and commit
            // writes the flag synchronously before the animation starts.
            SpHelper.edit().putBoolean("lottery_close_first_time${UserHelper.getUserId()}", false).commit()
            dialog.playWholeAni()
        } else {
            dialog.dismiss()
        }

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.d_SlotMachine_Close)
    }
}
