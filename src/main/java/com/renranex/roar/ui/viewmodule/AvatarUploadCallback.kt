/*
 * Handles the avatar upload response: a non-empty URL is stored on FinishUserInfoViewModule, sent
 * on as an AVATAR user-info update and signalled through uploadAvatarSuccess, while an empty URL
 * only shows a toast.
 */
package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.constant.UpdateUserInfoType
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class AvatarUploadCallback(private val viewModule: FinishUserInfoViewModule) :
    RoarCallback<UploadAvatarResult>() {
    override fun onSuccess(result: UploadAvatarResult) {
        super.onSuccess(result)
        if (!TextUtils.isEmpty(result.url)) {
            viewModule.avatarUrl = result.url
            // Passes the field it just set, so the update carries result.url.
            viewModule.updateUserInfo(UpdateUserInfoType.AVATAR, viewModule.avatarUrl)
            viewModule.uploadAvatarSuccess.value = true
        } else {
            ToastUtils.showToast("上传图片失败")
        }
    }
}
