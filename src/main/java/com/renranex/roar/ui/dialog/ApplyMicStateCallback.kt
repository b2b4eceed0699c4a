/*
 * Handles a successful mic-application state response by storing the result in the static
 * ApplyMicDialog.sResult before calling setUI, so the refresh reads the new result.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.ApplyMicStateResult
import unnamed.RoarCallback

internal class ApplyMicStateCallback(private val dialog: ApplyMicDialog) : RoarCallback<ApplyMicStateResult>() {

    override fun onSuccess(result: ApplyMicStateResult) {
        super.onSuccess(result)
        ApplyMicDialog.sResult = result
        dialog.setUI()
    }
}
