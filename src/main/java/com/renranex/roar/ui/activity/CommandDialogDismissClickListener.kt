package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.CommandDialog

/**
 * Closes the given CommandDialog on click, after reporting the click to VdsAgent.
 */
internal class CommandDialogDismissClickListener(private val dialog: CommandDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        dialog.dismiss()
    }
}
