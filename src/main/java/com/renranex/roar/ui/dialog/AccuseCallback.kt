/*
 * Handles the reply to an accuse request after the base callback has run. Only a successful HTTP
 * reply whose body code is 0 and whose tips text is non-null leads to a toast of that text and a
 * log entry. Any other reply is silent here.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.AccuseResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ToastUtils

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class AccuseCallback internal constructor() : RoarCallback<AccuseResult>() {
    override fun onResponse(call: Call<AccuseResult>, response: Response<AccuseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful && (response.body()?.code == 0)) {
            val result = response.body()
            if (result != null) {
                val tips = result.tips
                if (tips != null) {
                    ToastUtils.showToast(tips)
                    LogUtils.i("xxxx",tips)
                }
            }

        }
    }
}
