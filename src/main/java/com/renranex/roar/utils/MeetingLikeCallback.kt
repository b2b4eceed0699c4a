/*
 * On a successful response with code 0, broadcasts the whole result body under
 * ISSUE_RD_MEETING_LIKE_PERSON through ObserverCenter. Every other outcome gets only the base
 * RoarCallback handling.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.CDDataResult

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class MeetingLikeCallback : RoarCallback<CDDataResult>() {
    override fun onResponse(call: Call<CDDataResult>, response: Response<CDDataResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            val result = response.body()
            if (result?.code == 0) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_RD_MEETING_LIKE_PERSON, response.body())
            }
        }
    }
}
