/*
 * Records each click with the GrowingIO agent before dismissing the ConfirmDialog passed to the
 * constructor.
 */
package com.renranex.roar.utils

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class OkDismissOnClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
