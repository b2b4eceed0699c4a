package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

class SpyGameOnCallback(private val dialog: LiveRoomMoreActionDialog, private val isFinish: Boolean) : RoarCallback<BaseResult>() {

    /**
     * Only a successful result closes the dialog; the base handler runs first.
     */
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        dialog.dismiss()
    }
}
