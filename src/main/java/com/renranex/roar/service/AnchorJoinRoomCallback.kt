/*
 * Handles the server reply to an anchor join-mic request. On body code 0 it joins the Agora
 * channel for the current room ID and user ID, sets the service's own mute to true, and then
 * broadcasts the join-mic success event. Any other code that comes with a body shows and logs the
 * server message.
 */
package com.renranex.roar.service

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult
import com.renranex.roar.ui.base.application.RoarBaseApplication
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.AgoraEngineManager
import unnamed.RoarCallback

/**
 * 主播加入房间（上麦）的回调
 */
class AnchorJoinRoomCallback(private val service: RoarForeGroundService) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.body() != null && response.body()!!.code == 0) {
            AgoraEngineManager.getInstance(RoarBaseApplication.getApplication()).anchorJoinRoom(RoomStateHolder.currRoomID.toString(), UserHelper.userId)
            // The mute is set only after the channel join call, so the success event goes out with
            // the user already muted.
            service.setOwnMute(true)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_JOIN_MIC_SUCCESS)
        } else if (response.body() != null) {
            ToastUtils.showToast(response.body()!!.serverMsg)
            LogUtils.i("http", response.body()!!.serverMsg)
        }
    }
}
