/*
 * On a successful HTTP response whose body code is 0, sets backVipCardSuccess to true on the view
 * model and broadcasts a manual room-info refresh through ObserverCenter; any other code, or an
 * unsuccessful response, triggers neither.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class BackVipCardCallback(private val qzoneModel: MyQzoneAboutViewModel) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            val baseResult = response.body()!!

            if (baseResult.code == 0) {
                qzoneModel.backVipCardSuccess.value = true
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO)
            }
        }
    }
}
