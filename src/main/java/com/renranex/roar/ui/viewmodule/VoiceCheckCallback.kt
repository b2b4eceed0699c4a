/*
 * Stores the voice check's url on the view model and sets voiceUploadSuccess to whether the check
 * passed.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.ShuMeiVoiceResult
import unnamed.RoarCallback

class VoiceCheckCallback constructor(private val viewModule: PublishDynamicViewModule)
    : RoarCallback<ShuMeiVoiceResult>() {
    override fun onSuccess(res: ShuMeiVoiceResult) {
        super.onSuccess(res)
        viewModule.voiceUploadSuccessUrl  = res.url
        // Only status 1 counts as passed, yet the url is stored whatever the status.
        viewModule.voiceUploadSuccess.value  = res.status == 1
    }

    override fun onFail(errorCode: Int) {
        super.onFail(errorCode)
        // Failure leaves voiceUploadSuccessUrl at its earlier value.
        viewModule.voiceUploadSuccess.value  = false
    }
}
