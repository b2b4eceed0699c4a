/*
 * Rejects an incoming call from the answer float. It stops the looping media player, logs the
 * event, removes the float by its tag, and then asks EscortVoiceManager to refuse using the call's
 * call_id.
 */
package com.renranex.roar.ui.escortvoice

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.AudioPlayerManager
import com.renranex.roar.utils.EscortVoiceManager

internal class RefuseCallClickListener(private val floatHolder: EscortCallFloatCallback) : View.OnClickListener {
    override fun onClick(v: View) {
        AudioPlayerManager.stopLoopingMediaPlayer()
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.F_RefuseVoiceCall)
        EscortFloatManager.dismissAppFloat("OneOnOneAnswer")
        EscortVoiceManager.escortVoiceRefuse(floatHolder.escortCall.getmData().call_id)
    }

}
