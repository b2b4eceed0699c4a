/*
 * Handles the send button of the publish mic dialog. It reads the recorded file and its duration
 * from the record button, resets that button to idle, publishes two notices through ObserverCenter
 * and closes the dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.jchat.PublishRecordVoiceButton

/**
 * 发送语音点击监听器
 *
 */
class VoiceRecordSendListener (private val owner: PublishMicDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The record button and its recorded file must exist when this runs. The !! makes a
        // missing view throw a NullPointerException.
        val filePath = owner.findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)!!.myRecAudioFile.absolutePath
        // The message joins the file path and the duration with "|". For example, a path p and a
        // duration of 12 give "p|12".
        val message = filePath+"|"+(owner.findViewById<View>(R.id.dialog_publish_start) as PublishRecordVoiceButton).audioFileDuration
        // 重置UI

        (owner.findViewById<View>(R.id.dialog_publish_start) as PublishRecordVoiceButton).setState(PublishRecordVoiceButton.stateIdle)
        // Both notices go out before dismiss. The first carries the joined string, and the second
        // carries the File object itself.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_PUBLISH_MIC_OK, message)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_USER_PUBLISH_MIC_FILE, owner.findViewById<PublishRecordVoiceButton>(R.id.dialog_publish_start)!!.myRecAudioFile)

        owner.dismiss()
    }
}
