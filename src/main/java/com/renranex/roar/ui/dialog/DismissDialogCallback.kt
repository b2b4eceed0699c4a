/*
 * Closes the LiveRoomMoreActionDialog after the base success handling has run for a BaseResult
 * response.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class DismissDialogCallback(
    private val dialog: LiveRoomMoreActionDialog,
    private val enabled: Boolean
) : RoarCallback<BaseResult>() {
    /**
     * 成功
     */
    override fun onSuccess(data: BaseResult) {
        super.onSuccess(data)
        dialog.dismiss()
    }
}
