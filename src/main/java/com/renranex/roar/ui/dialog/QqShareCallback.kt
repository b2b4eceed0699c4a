/*
 * Shared singleton callback for QQ sharing. Result code 1 shows a success toast and notifies
 * ObserverCenter of ISSUE_SHARE_SUCCESS, while any other code only shows a failure toast.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.wxapi.ApiResult

import unnamed.ShareCallback

object QqShareCallback : ShareCallback {
    override fun onComplete(result: ApiResult) {
        if (result.code == 1) {
            ToastUtils.showToast("QQ分享成功")
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHARE_SUCCESS)
        } else {
            ToastUtils.showToast("QQ分享失败")
        }
    }

}
