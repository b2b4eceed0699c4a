/*
 * Broadcasts the outcome of an unfollow request through ObserverCenter under
 * ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS; on a response it also refreshes TrendDetailViewModule's
 * follow list and sets followFlag to false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class UnfollowUserCallback(private val trendDetailViewModule: TrendDetailViewModule): RoarCallback<BaseResult?>() {
    /**
     * Any HTTP response, whatever its status or body code, is reported here as true.
     */
    override fun onResponse(call: Call<BaseResult?>, response: Response<BaseResult?>) {
        super.onResponse(call, response)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
        trendDetailViewModule.getFollowUesrList()
        trendDetailViewModule.followFlag.value = false
    }

    override fun onFailure(call: Call<BaseResult?>, t: Throwable) {
        super.onFailure(call, t)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, false)
    }
}
