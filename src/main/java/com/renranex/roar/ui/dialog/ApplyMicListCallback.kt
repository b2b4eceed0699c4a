/*
 * Receives the mic-application list for TeamFightApplyDialog and passes the result to the dialog's
 * handleData. On failure it passes null instead.
 */
package com.renranex.roar.ui.dialog

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renranex.roar.R
import com.renranex.roar.entity.ApplyMicListResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ApplyMicListCallback internal constructor(internal val dialog: TeamFightApplyDialog) : RoarCallback<ApplyMicListResult>() {
    override fun onFail(errorCode: Int) {
        super.onFail(errorCode)
        dialog.handleData(null)
    }
    override fun onResponse(call: Call<ApplyMicListResult>, response: Response<ApplyMicListResult>) {
        super.onResponse(call, response)
        // Stops the pull-to-refresh spinner for every response. The ?. call does nothing if the
        // dialog has no srlRefresh view.
        dialog.findViewById<SwipeRefreshLayout>(R.id.srlRefresh)?.isRefreshing = false
    }
    override fun onSuccess(result: ApplyMicListResult) {
        super.onSuccess(result)
        dialog.handleData(result)
    }
}
