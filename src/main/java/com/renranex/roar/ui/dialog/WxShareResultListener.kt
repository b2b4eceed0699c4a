/*
 * Shows a toast with the WeChat share outcome: code 1 means success, and any other code means
 * failure.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.wxapi.ApiResult
import unnamed.ShareCallback

/**
 * 微信分享结果回调
 */
internal object WxShareResultListener : ShareCallback {

    override fun onComplete(result: ApiResult?) {
        // A null result throws NullPointerException here.
        if (result!!.code == 1) {
            ToastUtils.showToast("微信分享成功")
        } else {
            ToastUtils.showToast("微信分享失败")
        }
    }

}
