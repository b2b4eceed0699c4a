/*
 * Shared callback for share results. A code of 1 counts as success: it shows a toast and
 * broadcasts ISSUE_SHARE_SUCCESS. Any other code only shows a failure toast.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.wxapi.ApiResult
import unnamed.ShareCallback

internal object QqShareListener : ShareCallback {
    override fun onComplete(result: ApiResult) {
        if (result.code == 1) {
            ToastUtils.showToast("QQ分享成功")
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHARE_SUCCESS)
        } else {
            ToastUtils.showToast("QQ分享失败")
        }
    }
}
