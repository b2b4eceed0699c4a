/*
 * Handles each heartbeat reply and counts consecutive unsuccessful HTTP responses in the service's
 * restartCount. A successful response resets the count. When its body code is 4202, it also
 * re-requests room entry through EnterRoomCallback and broadcasts the take-down-mic and down-mic
 * events. An unsuccessful response raises the count, and past 7 the same two events are broadcast.
 */
package com.renranex.roar.service

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 * 心跳请求的回调
 */
class HeartbeatCallback(private val service: RoarForeGroundService) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            response.body()?.let {
                if (it.code == 4202) {
                    LiveRoomRepository.userEnterRoom(RoomStateHolder.currRoomID.toString(), RoomStateHolder.roomPass, UserHelper.accessToken).enqueue(EnterRoomCallback())
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_TIMER_CHECKING_TAKE_DOWN_MIC)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, false)
                }
            }
            // The reset runs for every successful HTTP response, including the 4202 case.
            service.restartCount = 0
            LogUtils.i(RoarForeGroundService.TAG, "statHeartCount=" + service.restartCount)
        } else {
            service.restartCount++
            LogUtils.i(RoarForeGroundService.TAG, "statHeartCount=" + service.restartCount)
            // Because success resets the count, the eighth unsuccessful response in a row is the
            // first to pass (8 > 7). Each later failure fires the events again.
            if (service.restartCount > 7) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_TIMER_CHECKING_TAKE_DOWN_MIC)
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC, false)
                LogUtils.i(RoarForeGroundService.TAG, "心跳超时下麦")
            }
        }
    }
}
