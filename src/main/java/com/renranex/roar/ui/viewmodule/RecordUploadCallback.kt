/*
 * Handles the voice-recording upload. A non-empty URL is saved to RecordSoundVM.recSndUrl and user
 * info is reloaded; uploadSuccess becomes true only later, when RecordUserInfoListener hears that
 * the reload succeeded. An empty URL, an error code or a network failure sets uploadSuccess to
 * false at once, and only the empty-URL and network-failure paths show a toast here.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import unnamed.RoarCallback

class RecordUploadCallback(val viewModel: RecordSoundVM) : RoarCallback<UploadAvatarResult>() {
    override fun onSuccess(result: UploadAvatarResult) {
        super.onSuccess(result)
        if (!TextUtils.isEmpty(result.url)) {
            viewModel.recSndUrl = (result.url)
            UserHelper.requestUserInfo(RecordUserInfoListener(this))
        } else {
            ToastUtils.showToast("上传录音失败")
            viewModel.uploadSuccess.value = false
        }
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        viewModel.uploadSuccess.value = false
    }

    override fun onFailure(call: Call<UploadAvatarResult>, t: Throwable) {
        super.onFailure(call, t)
        ToastUtils.showToast("上传录音失败")
        viewModel.uploadSuccess.value = false
    }
}
