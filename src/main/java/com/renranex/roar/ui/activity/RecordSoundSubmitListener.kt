/*
 * Submits the recorded voice on click. If voiceUrl is non-empty and equals the view model's
 * recSndUrl, there is nothing new to upload and the screen just closes. If the record button holds
 * a file, a waiting dialog is shown and the file's path is uploaded through the view model. With
 * no file, the screen closes.
 */
package com.renranex.roar.ui.activity

import android.text.TextUtils
import android.view.View
import com.renranex.roar.R
import com.renranex.roar.ui.jchat.RecordVoiceButton
import com.renranex.roar.utils.ToastUtils
import com.draridex.hwpeiyuyin.R as AppR

internal class RecordSoundSubmitListener(
        private val activity: RecordSoundActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!TextUtils.isEmpty(activity.voiceUrl) && activity.voiceUrl==activity.viewModel.recSndUrl) {
            activity.finish()
            return
        }
        val audioCenterIv: RecordVoiceButton? = activity.findViewById(R.id.audioCenterIv)
        if (audioCenterIv?.myRecAudioFile != null) {
            // The activity is not finished on this branch, so it stays open while the upload runs.
            ToastUtils.showProgressDialog(activity, activity.getString(AppR.string.waiting))
            activity.apply {
                viewModel.requestUploadVoice(audioCenterIv.myRecAudioFile.absolutePath)
            }
        } else {
            activity.finish()
        }
    }
}
