package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import unnamed.RoarCallback

/**
 * Sets the dialog's success flag: true only in onSuccess, false on both the fail and failure
 * paths.
 */
class ApprenticeNotifySwitchCallback(private val dialog: DynamicInteractDialog) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        dialog.setSuccess(true)
    }

    override fun onFail(responseCode: Int) {
        super.onFail(responseCode)
        dialog.setSuccess(false)
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        dialog.setSuccess(false)
    }
}
