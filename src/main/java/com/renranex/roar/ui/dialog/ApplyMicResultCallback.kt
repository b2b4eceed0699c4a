package com.renranex.roar.ui.dialog

import android.os.Handler
import android.os.Looper
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * After an apply-mic request was rejected, the list is loaded again.
 */
class ApplyMicResultCallback(val host: TeamFightApplyDialog) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        Handler(Looper.getMainLooper()).post(LoadDataTask(this))
    }
}
