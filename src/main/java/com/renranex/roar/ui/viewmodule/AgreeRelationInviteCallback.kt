package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import unnamed.RoarCallback

/**
 * Answer to accepting an intimacy relation invite: the server's message is shown when it refuses.
 */
class AgreeRelationInviteCallback : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("已接受邀请")
    }
}
