/*
 * Reports the result of a QQ share: a toast either way, and on success a share-success notice to
 * observers.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.wxapi.ApiResult;

import unnamed.ShareCallback;

class QqShareResultListener implements ShareCallback {
    final ShareDlg shareDialog;

    QqShareResultListener(ShareDlg shareDialog) {
        this.shareDialog = shareDialog;
    }

    @Override // unnamed.ShareCallback
    public void onComplete(ApiResult apiResult) {
        // Only code 1 counts as success. Any other code shows the failure toast and notifies no
        // observers.
        if (apiResult.getCode() == 1) {
            ToastUtils.showToast("QQ分享成功");
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_SHARE_SUCCESS);
        } else {
            ToastUtils.showToast("QQ分享失败");
        }
    }
}
