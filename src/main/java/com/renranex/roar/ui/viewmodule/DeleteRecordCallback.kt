/*
 * After a successful delete, shows a toast, clears recSndUrl on RecordSoundVM, signals
 * deleteSuccess, then asks UserHelper to reload user info with a DeleteVoiceNotifier listener.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper
import unnamed.RoarCallback

class DeleteRecordCallback(private val viewModel: RecordSoundVM) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        ToastUtils.showToast("删除成功")
        viewModel.recSndUrl = ""
        viewModel.deleteSuccess.value = true

        UserHelper.requestUserInfo(DeleteVoiceNotifier())
    }
}
