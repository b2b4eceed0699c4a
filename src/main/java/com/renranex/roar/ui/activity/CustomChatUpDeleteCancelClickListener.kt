/*
 * Handles a cancel button for a ConfirmDialog: each click is reported to VdsAgent, then the dialog
 * is dismissed, and nothing else changes.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

class CustomChatUpDeleteCancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }

}
