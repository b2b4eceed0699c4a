/*
 * On success, takes the first unread entry of the result, wraps it in a Message.UserCPRequestOk
 * for MainRoomViewModule to show, and asks the server to clear that entry's unread mark.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.Message
import com.renranex.roar.result.CpOkUnReadListResult

import unnamed.RoarCallback

/**
 * CP配对弹出信息
 */
class CpMatchCallback(private val viewModule: MainRoomViewModule): RoarCallback<CpOkUnReadListResult>() {

    override fun onSuccess(result: CpOkUnReadListResult) {
        super.onSuccess(result)
        val item = result.items
        // A null or empty list posts nothing and clears nothing; entries after the first are
        // ignored here.
        if (item != null && item.size > 0) {
            val requestOk = Message.UserCPRequestOk()
            requestOk.data = item[0]
            viewModule.cpMatchSuccessInviteDlgFlag.value = requestOk
            // The clear request runs with DefaultResultCallback after the dialog value is already
            // posted, so its outcome does not change what was shown.
            com.renranex.roar.network.repository.AppApiRepository.clearUserCpUnRead(item[0].id).enqueue(com.renranex.roar.utils.DefaultResultCallback())
        }

    }

}
