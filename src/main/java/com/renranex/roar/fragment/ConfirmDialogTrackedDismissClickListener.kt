package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 确认对话框关闭点击监听器
 */
internal class ConfirmDialogTrackedDismissClickListener(
    private val dialog: ConfirmDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to the analytics agent, then just closes the dialog.
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
