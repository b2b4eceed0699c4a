/*
 * Click handler for a ChatUpDialog's cancel button: it reports the click to VdsAgent, then
 * dismisses the dialog it was built with.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class CancelClickListener(private val dialog: ChatUpDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }
}
