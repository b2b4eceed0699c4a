/*
 * Runs a voice-text check for the publish dialog, but only while the recording is still loading.
 * It sends the text to PublishRepository and passes the reply to a VoiceUploadCallback that holds
 * this runnable.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.renranex.roar.R
import com.renranex.roar.network.repository.PublishRepository

class VoiceCheckRunnable(val dialog: PublishDialog, val voiceText: String): Runnable {

    override fun run() {
        // Only check while the recording is still shown as loading and not yet confirmable
        if (dialog.findViewById<RelativeLayout>(R.id.recordVoiceLayout)?.visibility == View.VISIBLE
                && dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility == View.VISIBLE
                && dialog.findViewById<Button>(R.id.dialog_publish_ok)?.visibility == View.GONE) {
            // Every run that passes the check sends a new request.
            PublishRepository
                    .requestShuMeiVoiceCheck(voiceText)
                    .enqueue(VoiceUploadCallback(this))
        }
    }
}
