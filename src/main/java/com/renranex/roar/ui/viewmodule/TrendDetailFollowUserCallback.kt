/*
 * Reports the result of a follow request from the trend detail page. Any HTTP response broadcasts
 * true, reloads the follow list through the view model and raises followFlag. A transport failure
 * only broadcasts false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class TrendDetailFollowUserCallback(private val trendDetailViewModule: TrendDetailViewModule) : RoarCallback<BaseResult?>() {
    /**
     * Any HTTP response, error status included, notifies success, refreshes the follow list and
     * sets followFlag.
     */
    override fun onResponse(call: Call<BaseResult?>, response: Response<BaseResult?>) {
        super.onResponse(call, response)
        // The boolean payload tells listeners which outcome arrived; onFailure sends the same key
        // with false.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true)
        trendDetailViewModule.getFollowUesrList()
        trendDetailViewModule.followFlag.value = true
    }

    /**
     * Only transport errors notify false.
     */
    override fun onFailure(call: Call<BaseResult?>, t: Throwable) {
        super.onFailure(call, t)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, false)
    }
}
