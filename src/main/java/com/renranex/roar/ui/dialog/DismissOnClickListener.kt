/*
 * Click listener that reports the click to the VdsAgent tracker and then dismisses the given
 * BanUserDialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DismissOnClickListener(private val dialog: BanUserDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
