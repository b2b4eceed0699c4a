/*
 * Dismisses the chat popup on tap, after reporting the click to VdsAgent, and does nothing else.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DismissPopupListener internal constructor(private val popup: ChatMoreDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        popup.dismiss()
    }

}
