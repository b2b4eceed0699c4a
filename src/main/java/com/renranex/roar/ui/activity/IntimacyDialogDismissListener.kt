/*
 * Positive button listener for a CommandDialog. It reports the click to VdsAgent and dismisses the
 * dialog it was built with.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.CommandDialog

internal class IntimacyDialogDismissListener(private val dialog: CommandDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
