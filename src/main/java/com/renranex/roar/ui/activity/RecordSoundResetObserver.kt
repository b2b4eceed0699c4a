/*
 * On any change, whatever its value, clears the voice URL, sets the shared record button back to
 * idle, and resets the activity's state.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.ui.jchat.RecordVoiceButton

internal class RecordSoundResetObserver<T>(private val activity: RecordSoundActivity) : Observer<Boolean> {
    override fun onChanged(it : Boolean?){
        activity.voiceUrl = ""

        RecordVoiceButton.setState(RecordVoiceButton.STATE_IDLE)
        activity.resetState()
    }
}
