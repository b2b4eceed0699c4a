package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.renranex.roar.R
import com.renranex.roar.result.ShuMeiVoiceResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class VoiceUploadCallback(private val publishDialog: VoiceCheckRunnable)
    : RoarCallback<ShuMeiVoiceResult>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        // A failed upload resets checkCount, hides the spinner and brings back the publish button
        // so the user can retry.
        publishDialog.dialog.checkCount = 0
        ToastUtils.showToast("上传语音失败")
        publishDialog.dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility = View.GONE
        publishDialog.dialog.findViewById<Button>(R.id.dialog_publish_ok)?.visibility = View.VISIBLE
    }

    override fun onSuccess(result: ShuMeiVoiceResult) {
        super.onSuccess(result)

        // The voice is accepted only when status is 1 and a URL came back. Anything else is
        // treated as rejected content.
        if (result.status != 1 || result.url.isNullOrEmpty()){
            publishDialog.dialog.checkCount = 0
            ToastUtils.showToast("语音内容违规，请重新录制")
            publishDialog.dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.visibility = View.GONE
            publishDialog.dialog.findViewById<Button>(R.id.dialog_publish_ok)?.visibility = View.VISIBLE
            return
        }

        // On success the button is not restored. Only checkCount is reset.
        publishDialog.dialog.addText(result.url)
        publishDialog.dialog.checkCount = 0
    }
}
