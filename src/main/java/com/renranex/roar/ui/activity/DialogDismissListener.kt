/*
 * A click listener that reports each click to the GrowingIO VdsAgent and then dismisses the
 * ConfirmDialog passed in at construction.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 点击后关闭对话框
 */
class DialogDismissListener(private val dialog: ConfirmDialog) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
