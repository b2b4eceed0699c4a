/*
 * Closes the given ConfirmDialog when its button is tapped, after reporting the click to
 * GrowingIO; OkDialogDismissListener has the same body.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * Ok Dialog dismiss监听器
 */
internal class OkDialogDismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
