/*
 * Closes the ChatUpAddDialog it was created with, reporting each click to VdsAgent before the
 * dismiss.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ChatUpAddCancelClickListener(private val dialog: ChatUpAddDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
