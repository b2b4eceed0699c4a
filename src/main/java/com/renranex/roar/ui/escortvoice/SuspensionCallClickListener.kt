/*
 * On a click, dismisses the float tagged "OneOnOneSuspension" and then starts a voice call with
 * the clicked view's context.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.renranex.roar.utils.EscortVoiceManager

internal object SuspensionCallClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        EscortFloatManager.dismissAppFloat("OneOnOneSuspension")
        EscortVoiceManager.startVoiceCalling(v.context)
    }
}
