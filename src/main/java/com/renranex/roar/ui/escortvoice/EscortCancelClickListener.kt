/*
 * Click handler that cancels or refuses an escort voice call, stops the voice service and closes
 * the shared dialog.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.EscortVoiceManager

internal class EscortCancelClickListener(private val sessionId: String?) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // A null sessionId leaves no session to refuse, so the call is cancelled instead.
        // Otherwise that session is refused.
        if (sessionId == null) {
            EscortVoiceManager.escortVoiceCancel()
        } else {
            EscortVoiceManager.escortVoiceRefuse(sessionId)
        }

        EscortVoiceManager.stopService()

        // dlg is cleared after dismiss, so later code does not reach the closed dialog.
        EscortFloatManager.dlg?.dismiss()
        EscortFloatManager.dlg = null
    }
}
