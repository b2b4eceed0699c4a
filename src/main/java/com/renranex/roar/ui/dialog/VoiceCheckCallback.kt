/*
 * Callback for the voice check started by ChatUpAddVoiceCheckRunnable, acting on that runnable's
 * dialog. A failed request or a rejected result shows a toast, hides the loading spinner and shows
 * the publish button again. An accepted result passes the returned URL to addText. Every path sets
 * checkCount back to 0.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.growingio.android.sdk.autoburry.VdsAgent
import com.renranex.roar.R
import com.renranex.roar.result.ShuMeiVoiceResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

/**
 * 语音检测返回回调
 */
class VoiceCheckCallback(private val parent: ChatUpAddVoiceCheckRunnable) : RoarCallback<ShuMeiVoiceResult>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        parent.dialog.checkCount = 0
        ToastUtils.showToast("上传语音失败")
        parent.dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.let {
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }
        parent.dialog.findViewById<Button>(R.id.dialog_publish_ok)?.let {
            it.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(it, View.VISIBLE)
        }
    }

    override fun onSuccess(result: ShuMeiVoiceResult) {
        super.onSuccess(result)
        // A result is accepted only when status is 1 and url is non-empty, so status 0 with a url
        // and status 1 with an empty url are both rejected.
        if (result.status != 1 || result.url.isNullOrEmpty()) {
            parent.dialog.checkCount = 0
            ToastUtils.showToast("语音内容违规，请重新录制")
            parent.dialog.findViewById<ProgressBar>(R.id.ivPublishMicLoading)?.let {
                it.visibility = View.GONE
                VdsAgent.onSetViewVisibility(it, View.GONE)
            }
            parent.dialog.findViewById<Button>(R.id.dialog_publish_ok)?.let {
                it.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(it, View.VISIBLE)
            }
        } else {
            parent.dialog.addText(result.url)
            // Resetting checkCount happens here too, after the URL has been added.
            parent.dialog.checkCount = 0
        }
    }
}
