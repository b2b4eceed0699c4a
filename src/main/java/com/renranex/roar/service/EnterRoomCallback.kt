/*
 * Keeps the Agora token from a successful enter-room reply (body code 0) in RoomStateHolder, then
 * broadcasts the enter-room success event, so observers run only after the token is stored.
 */
package com.renranex.roar.service

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.UserEnterResponse
import com.renranex.roar.utils.RoomStateHolder
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * 进入房间的回调（token存储）
 */
class EnterRoomCallback : RoarCallback<UserEnterResponse>() {
    override fun onResponse(call: Call<UserEnterResponse>, response: Response<UserEnterResponse>) {
        super.onResponse(call, response)
        response.body()?.let {
            if (it.code == 0) {
                // If agora_token is null, an empty string is stored.
                RoomStateHolder.token = response.body()?.agora_token ?: ""
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ENTER_ROOM_SUCCESS)
            }
        }
    }
}
