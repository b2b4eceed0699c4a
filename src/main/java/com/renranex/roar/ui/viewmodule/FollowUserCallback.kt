/*
 * Finishes a follow request from the meeting screen. Any HTTP response broadcasts true through
 * ObserverCenter, asks RDMeetingModule to reload the followed-user list and posts a FollowState
 * for the given position. A network failure broadcasts false and changes nothing else.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.FollowState
import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class FollowUserCallback(
    private val rdMeetingModule: RDMeetingModule,
    private val userPosition: Int
) : RoarCallback<BaseResult>(){

    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, true)
        rdMeetingModule.getFollowUesrList()
        // Posts the position given at construction with true, after the list reload has been
        // requested.
        rdMeetingModule.addFollowLiveDataState.value = FollowState(userPosition, true)
    }

    override fun onFailure(call: Call<BaseResult>, t: Throwable) {
        super.onFailure(call, t)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_FOLLOW_USER_SUCCESS, false)
    }

}
