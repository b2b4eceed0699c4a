/*
 * Hang-up button handler for EscortVoiceDetailActivity. It ends the call according to its current
 * state, removes the call float window and closes the activity.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.entity.CallingState
import com.renranex.roar.utils.EscortVoiceManager

internal class EscortHangupClickListener(private val activity: EscortVoiceDetailActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // CALLING and CONNECTING cancel the call, and CONNECT_SUCCESS ends it. Any other state
        // makes no manager call. The float dismissal and finish below run in every case.
        when (EscortVoiceManager.escortVoiceData.callingState) {
            CallingState.CALLING, CallingState.CONNECTING -> {
                EscortVoiceManager.escortVoiceCancel()
            }
            CallingState.CONNECT_SUCCESS -> {
                EscortVoiceManager.voiceEnd()
            }
            else -> {}
        }
        EscortFloatManager.dismissAppFloat("OneOnOneSuspension")
        activity.finish()
    }
}
