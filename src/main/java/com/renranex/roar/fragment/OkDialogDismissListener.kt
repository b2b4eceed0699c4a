/*
 * Dismisses the given ConfirmDialog on click after the GrowingIO click report; same behavior as
 * OkDialogDismissClickListener.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 关闭弹窗
 */
internal class OkDialogDismissListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
