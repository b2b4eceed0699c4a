/*
 * Completes an unfollow request for one user. Any HTTP response is treated as success: it
 * broadcasts true, reloads the followed-user list and marks userId as unfollowed.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.FollowState
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class UnfollowCallback(val viewModule: RDMeetingModule,val userId:Int):RoarCallback<BaseResult>(){
    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        // Failure is reported as false and skips the list reload and follow-state update.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, false)
    }
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // The status code is not checked here, so error responses also broadcast true.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
        viewModule.getFollowUesrList()
        // The LiveData is set after the list reload is enqueued, telling observers that this user
        // is no longer followed.
        viewModule.addFollowLiveDataState.value = FollowState(userId,false)
    }
}
