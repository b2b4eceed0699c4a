/*
 * When the attached view is clicked, reports the click to VdsAgent and then dismisses the
 * ConfirmDialog held since construction.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

class OkDialogDismissClickListener(mDialog: ConfirmDialog) : View.OnClickListener {
    private val dialog = mDialog

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
