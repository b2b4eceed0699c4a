/*
 * Turns the outcome of the leave-room request into an observer broadcast. After the base callback
 * runs, any HTTP response sends the down-mic success key and a transport failure sends the failure
 * key.
 */
package com.renranex.roar.service

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

internal class DownMicCallback : RoarCallback<BaseResult>() {
    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC_FAILD)
    }

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC_SUCCESS)
    }
}
