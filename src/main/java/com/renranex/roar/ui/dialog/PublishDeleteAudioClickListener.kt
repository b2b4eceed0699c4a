package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R.id
import com.renranex.roar.ui.jchat.PublishRecordVoiceButton

class PublishDeleteAudioClickListener(private val dialog: PublishDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The record button is looked up on every click, so the dialog's layout must contain it.
        dialog.findViewById<PublishRecordVoiceButton>(id.dialog_publish_start).deleteAudioFile()
    }
}
