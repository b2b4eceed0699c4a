package com.renranex.roar.ui.viewmodule

import android.text.TextUtils
import com.renranex.roar.result.UploadAvatarResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class RoomSettingCoverUploadCallback constructor(private val viewModel: RoomSettingViewModel) :
        RoarCallback<UploadAvatarResult>() {
    override fun onSuccess(res: UploadAvatarResult) {
        super.onSuccess(res)
        if (!TextUtils.isEmpty(res.url)) {
            // Only the uploaded url is passed, in the third argument, with type COVER. Every other
            // argument is null.
            viewModel.modifyRoomInfo(null, null, res.url, null, null, null, null, null, RoomSettingViewModel.RoomSettingType.COVER)
        } else {
            // With an empty url, the toast is shown and modifyRoomInfo is not called.
            ToastUtils.showToast("上传封面失败")
        }
    }
}
