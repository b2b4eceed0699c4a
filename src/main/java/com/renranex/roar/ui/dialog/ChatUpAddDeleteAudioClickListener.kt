package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.ui.jchat.PublishRecordVoiceButton

internal class ChatUpAddDeleteAudioClickListener(private val dialog: ChatUpAddDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The recorded audio is deleted through the record button view in the dialog.
        dialog.findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start).deleteAudioFile()
    }
}
