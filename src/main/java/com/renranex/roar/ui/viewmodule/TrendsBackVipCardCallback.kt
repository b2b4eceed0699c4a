/*
 * Handles the reply to giving back a VIP card. A 2xx reply with code 0 raises backVipCardSuccess
 * and broadcasts a manual room-info refresh.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class TrendsBackVipCardCallback(val trendsVm: TrendsViewModel) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // Nothing is published for error statuses or nonzero codes.
        if (response.isSuccessful) {
            if (response.body()!!.code == 0) {
                // Observers of backVipCardSuccess see true before the room-info refresh is
                // broadcast.
                trendsVm.backVipCardSuccess.value = true
                // Room info is refreshed only after code 0.
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO)
            }
        }
    }
}
