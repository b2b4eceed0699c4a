/*
 * Handles the reply to a PK type selection. The select listener receives pkType before the code is
 * checked. Code 4316 only shows a toast and leaves the dialog open. Any other code either starts
 * the timeout or dismisses the dialog, depending on owner.flag.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.ToastUtils

import unnamed.RoarCallback

class PkSelectResultCallback internal constructor(private val owner: StartRoomPkClickListener) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        owner.dialog.listener?.onSelect(owner.dialog.pkType)
        when (result.code) {
            4316 -> {
                ToastUtils.showToast("红蓝方所在房间与PK类型不符合")
            }
            else -> {
                if (owner.flag) {
                    // Sets timeoutSeconds to 30 and blocks outside-touch cancel before posting
                    // timeoutWhat to mHandler. If mHandler is null, nothing is posted.
                    owner.dialog.timeoutSeconds = 30
                    owner.dialog.setCanceledOnTouchOutside(false)
                    owner.dialog.mHandler?.sendEmptyMessage(owner.dialog.timeoutWhat)
                } else {
                    owner.dialog.dismiss()
                }
            }
        }
    }
}
