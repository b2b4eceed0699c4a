package com.renranex.roar.ui.dialog

import com.renranex.roar.result.AccuseResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class AccuseReportCallback: RoarCallback<AccuseResult>() {
    override fun onResponse(call: Call<AccuseResult>, response: Response<AccuseResult>) {
        // The base callback's handling runs first.
        super.onResponse(call, response)
        if (response.isSuccessful) {
            if (response.body()?.code == 0) {
                // Shows and logs tips only for code 0 with non-null tips; otherwise nothing
                // happens.
                response.body()?.tips?.let {
                    ToastUtils.showToast(it)
                    LogUtils.i("xxxx", it)
                }
            }
        }
    }
}
