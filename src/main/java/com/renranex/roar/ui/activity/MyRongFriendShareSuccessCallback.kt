package com.renranex.roar.ui.activity

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

internal class MyRongFriendShareSuccessCallback : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        // The base handler runs first; then a success toast is shown and the share is reported.
        super.onSuccess(result)
        ToastUtils.showToast("分享成功")
        ShareHelper.instance.shareSuccessGIOReport("陪陪语音好友")
    }
}
