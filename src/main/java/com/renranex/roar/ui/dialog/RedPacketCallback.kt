/*
 * Handles a red-packet grab response: after the base callback runs, an HTTP success maps the body
 * code to a dialog state or a toast.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.GetRedPacketResult
import com.renranex.roar.utils.ToastUtils

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class RedPacketCallback(val owner: RedPacketDialog) :
        RoarCallback<GetRedPacketResult>() {

    override fun onFailure(call: Call<GetRedPacketResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<GetRedPacketResult>, response: Response<GetRedPacketResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful){
            when(response.body()?.code){
                0 -> {
                    owner.showState(RedPacketDialog.GETED_RED_PACKET, response.body())
                    // Only code 0 with follow_room true tells observers to refresh the follow-room
                    // state.
                    if (response.body()?.follow_room == true){
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_UPDATE_ADD_FOLLOW_ROOM_STATE)
                    }
                }
                // Codes 22108 and 22105 show the expired and unlucky states with the body; any
                // other code, or a missing body, shows the server message as a toast.
                22108 -> owner.showState(RedPacketDialog.EXPIRED_RED_PACKET, response.body())
                22105 -> owner.showState(RedPacketDialog.UNLUCK_RED_PACKET, response.body())
                else -> ToastUtils.showToast(response.body()?.serverMsg)
            }
        }
    }
}
