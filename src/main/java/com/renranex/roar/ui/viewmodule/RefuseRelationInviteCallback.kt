package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

/**
 * Answer to refusing an intimacy relation invite: the server's message is shown when it refuses.
 */
class RefuseRelationInviteCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("已拒绝邀请")
    }
}
