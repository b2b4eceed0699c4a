/*
 * Handles a cover upload reply: a non-empty url is stored as the view model's coverUrl and flagged
 * as success, while an empty or null url only shows a toast.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

internal class CoverUploadCallback(private val viewModel: ModifyRoomVM) : RoarCallback<UploadAvatarResult>() {
    override fun onSuccess(result: UploadAvatarResult) {
        super.onSuccess(result)
        if (!TextUtils.isEmpty(result.url)) {
            viewModel.uploadCoverSuccess.value = true
            viewModel.coverUrl = result.url
        } else {
            ToastUtils.showToast("上传封面失败")
        }
    }
}
