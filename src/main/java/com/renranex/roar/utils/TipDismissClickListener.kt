/*
 * Click handler that records the click with the GrowingIO agent and then dismisses the
 * CommandDialog it holds.
 */
package com.renranex.roar.utils

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.CommandDialog

internal class TipDismissClickListener(private val dialog: CommandDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
