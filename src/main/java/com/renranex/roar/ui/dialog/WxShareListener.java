/*
 * WeChat share result listener: code 1 shows a success toast, and any other code shows a failure
 * toast.
 */
package com.renranex.roar.ui.dialog;

import com.renranex.roar.utils.ToastUtils;

import unnamed.ShareCallback;

class WxShareListener implements ShareCallback {
    final ShareDlg dlg;

    WxShareListener(ShareDlg shareDlg) {
        dlg = shareDlg;
    }

    @Override
    public void onComplete(com.renranex.roar.wxapi.ApiResult apiResult) {
        if(1 == apiResult.getCode()) {
            ToastUtils.showToast("微信分享成功");
        } else {
            ToastUtils.showToast("微信分享失败");
        }
    }
}
