/*
 * Closes the LiveRoomMoreActionDialog after a successful result, once the base callback's own
 * success handling has run.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class DismissResultCallback internal constructor(private val dialog: LiveRoomMoreActionDialog) : RoarCallback<BaseResult>() {

    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        dialog.dismiss()
    }
}
