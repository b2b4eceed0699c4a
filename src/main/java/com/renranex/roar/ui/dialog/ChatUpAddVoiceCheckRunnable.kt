package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.renranex.roar.R
import com.renranex.roar.network.repository.PublishRepository

/**
 * 语音检测Runnable
 */
class ChatUpAddVoiceCheckRunnable(val dialog: ChatUpAddDialog, val voiceUrl: String) : Runnable {
    override fun run() {
        // The check is requested only while the record layout and spinner are visible and the
        // publish button is gone. Otherwise the run does nothing.
        if (dialog.findViewById<RelativeLayout>(R.id.recordVoiceLayout)?.visibility == View.VISIBLE &&
                dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility == View.VISIBLE &&
                dialog.findViewById<Button>(R.id.dialog_publish_ok)?.visibility == View.GONE) {
            PublishRepository.instance.requestShuMeiVoiceCheck(voiceUrl).enqueue(VoiceCheckCallback(this))
        }
    }
}
