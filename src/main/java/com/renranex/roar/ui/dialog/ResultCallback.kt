/*
 * Reports a request's outcome to the interact dialog after the base callback has run. A failure
 * code or a transport failure passes false, and a success passes true.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.BaseResult

import retrofit2.Call

import unnamed.RoarCallback

class ResultCallback internal constructor(private val dialog: DynamicInteractDialog) : RoarCallback<BaseResult>() {
    override fun onFail(code: Int) {
        super.onFail(code)
        dialog.setSuccess(false)
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        dialog.setSuccess(false)
    }

    override fun onSuccess(t: BaseResult) {
        super.onSuccess(t)
        dialog.setSuccess(true)
    }
}
