package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.R
import com.renranex.roar.ui.jchat.PublishRecordVoiceButton

/**
 * Deletes the recording made in the voice publish dialog.
 */
internal class DeleteAudioClickListener(private val dialog: PublishMicDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)?.deleteAudioFile()
    }
}
