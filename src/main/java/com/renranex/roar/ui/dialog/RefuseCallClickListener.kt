package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.EscortVoiceManager
import com.renranex.roar.utils.MediaPlayerHelper

/**
 * Hangs up an incoming escort call: closes the call sheet, stops the ringing and refuses the call.
 */
internal class RefuseCallClickListener(
    private val escortCall: Message.EscortCall,
    private val dialog: EscortCallDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        MediaPlayerHelper.stopLoopingMediaPlayer()
        EscortVoiceManager.escortVoiceRefuse(escortCall.getmData().call_id)
    }
}
