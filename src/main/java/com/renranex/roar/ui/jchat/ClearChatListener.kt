/*
 * On tap, asks the chat popup to show its confirm dialog and only then dismisses the popup, so the
 * confirm dialog opens before the popup closes.
 */
package com.renranex.roar.ui.jchat

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ClearChatListener internal constructor(private val popup: ChatMoreDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        popup.popConfirmDlg()
        popup.dismiss()
    }
}
