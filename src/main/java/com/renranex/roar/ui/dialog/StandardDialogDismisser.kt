/*
 * Click listener that reports the click to GrowingIO, then dismisses and clears the shared dialog
 * held in StandardDialogHolder.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal object StandardDialogDismisser : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        StandardDialogHolder.standardDialog?.dismiss()
        StandardDialogHolder.standardDialog = null
    }

}
