/*
 * Click listener that first reports the click to VdsAgent and then dismisses the ModifyNickDialog
 * it was built with.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Description:   关闭弹窗
 *
 */
internal class ModifyNickDismissClickListener(private val dialog: ModifyNickDialog) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
