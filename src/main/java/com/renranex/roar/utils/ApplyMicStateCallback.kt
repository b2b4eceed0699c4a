/*
 * Success callback for a mic-state query: when the returned status is ApplyMicEnum.ON_MIC it only
 * shows a toast, otherwise it opens ApplyMicDialog with the result and the mic position given at
 * construction.
 */
package com.renranex.roar.utils

import android.content.Context

import com.renranex.roar.entity.ApplyMicEnum
import com.renranex.roar.entity.ApplyMicStateResult
import com.renranex.roar.ui.dialog.ApplyMicDialog

import unnamed.RoarCallback

class ApplyMicStateCallback constructor(
    private val context: Context,
    private val micPosition: Int
) : RoarCallback<ApplyMicStateResult>() {
    override fun onSuccess(result: ApplyMicStateResult) {
        super.onSuccess(result)
        if (result.status == ApplyMicEnum.ON_MIC) {
            ToastUtils.showToast("已经在麦上")
        } else {
            ApplyMicDialog.showDialog(context,
                result,
                micPosition)
        }
    }
}
