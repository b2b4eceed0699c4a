/*
 * When a share request succeeds, runs the base success handler, shows a success toast, then
 * reports the share through ShareHelper.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ShareHelper
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

class ShareSuccessCallback() : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)

        ToastUtils.showToast("分享成功")

        //GIO埋点
        ShareHelper.instance.shareSuccessGIOReport("乐享聊天好友")


    }



}
