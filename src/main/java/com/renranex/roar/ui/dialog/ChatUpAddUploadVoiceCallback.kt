package com.renranex.roar.ui.dialog

import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.utils.ToastUtils

import retrofit2.Call

import unnamed.IntentConfigurer
import unnamed.RoarCallback

class ChatUpAddUploadVoiceCallback(private val owner: ChatUpAddDialog, onBeforeRequest: IntentConfigurer?) :
    RoarCallback<UploadAvatarResult>(onBeforeRequest) {
    /**
     * Resets checkCount to 0 so the check count starts over after a failed upload.
     */
    override fun onFailure(call: Call<UploadAvatarResult>, t: Throwable) {
        super.onFailure(call, t)
        owner.checkCount = 0
        ToastUtils.showToast("上传语音失败")
    }

    /**
     * Hands the returned voiceCheckId to checkShumei.
     */
    override fun onSuccess(result: UploadAvatarResult) {
        super.onSuccess(result)
        owner.checkShumei(result.voiceCheckId)
    }
}
