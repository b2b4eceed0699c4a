/*
 * Handles the reply to an accepted CP request. On failure it shows a toast and dismisses the
 * invite dialog. On success it builds a request-ok message from the dialog's data and the current
 * user, and broadcasts it through ObserverCenter. It then dismisses the dialog.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import unnamed.RoarCallback

class CpRequestAcceptCallback(val outer: CpAgreeClickListener) : RoarCallback<BaseResult>() {
    override fun onFail(i: Int) {
        super.onFail(i)
        ToastUtils.showToast("接受失败")
        outer.cpRequestDialog.dismiss()
    }

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        val message = Message.UserCPRequestOk()
        message.action = "user_cp.request_ok"
        // Data must be assigned before it is read on the next line.
        message.data = Message.UserCPRequestOk.Data()
        val data = message.data
        val data2 = outer.cpRequestDialog.data
        // The id and the requesting user come from the invite dialog. Either may be null if the
        // dialog has no data.
        data.id = data2?.id
        data.request_user = data2?.user
        // The current user is the receiving side of the pair.
        data.user = UserHelper.getUserInfo()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CP_INVITE_ACCEPT_NOTIFY, message)
        outer.cpRequestDialog.dismiss()
    }
}
