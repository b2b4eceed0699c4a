/*
 * A click listener that reports the click to the GrowingIO VdsAgent, dismisses the ConfirmDialog,
 * then finishes the LotteryJXActivity.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 关闭弹窗并结束页面
 */
class LotteryDismissFinishListener(private val dialog: ConfirmDialog, private val activity: LotteryJXActivity) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Dismissing before finishing keeps the dialog from outliving its activity's window.
        dialog.dismiss()
        activity.finish()
    }
}
