/*
 * Shows a WeChat share result toast: code 1 counts as success and any other code as failure, while
 * a null result throws.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.wxapi.ApiResult

import unnamed.ShareCallback

internal object ShareResultListener : ShareCallback {
    override fun onComplete(res: ApiResult?) {
        if (res!!.code == 1) {
            ToastUtils.showToast("微信分享成功")
        } else {
            ToastUtils.showToast("微信分享失败")
        }
    }
}
