/*
 * When the accept request succeeds, this broadcasts a request-ok message to observers, built
 * locally rather than received from the server. When it fails, it shows a fixed failure toast.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class CpInviteAcceptCallback(val userCPRequest: Message.UserCPRequest.Data?) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CP_INVITE_ACCEPT_NOTIFY, Message.UserCPRequestOk().apply {
            action = "user_cp.request_ok"
            data = Message.UserCPRequestOk.Data().apply {
                // The id and the inviter are copied from the original request, so both stay null
                // when that request is null.
                id = userCPRequest?.id
                request_user = userCPRequest?.user // 邀请人
                user = UserHelper.getUserInfo() // 接受的人
            }
        })
    }

    override fun onFail(code: Int) {
        super.onFail(code)
        ToastUtils.showToast("接受失败")
    }

}
