package com.renranex.roar.ui.dialog

import android.net.Uri

import com.renranex.mvvmlibrary.http.download.DownloadCallback
import com.renranex.roar.entity.CustomChatUpBean

import io.rong.message.VoiceMessage

import java.io.File

import okhttp3.ResponseBody

class VoiceDownloadCallback(
    private val file: File?,
    private val bean: CustomChatUpBean?,
    private val list: List<*>?,
    url: String,
    savePath: String?,
    private val holder: ChatUpItemClickListener
) :
    DownloadCallback<ResponseBody>(url, savePath) {
    private var failed = false

    override fun onSuccess(body: ResponseBody) {}
    override fun onError(throwable: Throwable) {
        failed = true
    }
    /**
     * Runs when the download finishes, after success or error.
     */
    public override fun onCompleted() {
        super.onCompleted()
        // A voice message is sent only if the download did not fail and the file exists on disk;
        // the duration falls back to 0 when the bean has no voice data.
        if (!failed && file!!.exists()) {
            holder.sender.sendMessage(
                VoiceMessage
                    .obtain(Uri.fromFile(file), bean!!.voice?.length ?: 0)
            )
        }
    }

    override fun progress(progress: Long, total: Long) {}

}
