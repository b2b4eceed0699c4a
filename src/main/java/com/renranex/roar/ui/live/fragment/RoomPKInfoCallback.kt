/*
 * Processes the room PK info reply. A successful body with code 0 is stored in RoomStateHolder,
 * handed to the fragment and broadcast to observers. A non-zero code clears the stored PK info and
 * is logged. Both state changes happen only while RoomStateHolder.mResult is set. A failed HTTP
 * response or a null body does nothing beyond the base callback.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.RoomPKInfoResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.RoomStateHolder
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class RoomPKInfoCallback(val fragment: RoomPKFragment) : RoarCallback<RoomPKInfoResult>() {
    override fun onResponse(call: Call<RoomPKInfoResult>, response: Response<RoomPKInfoResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body() != null) {
            val roomPkInfoResult = response.body()!!
            // On a non-zero code, neither the fragment nor the observers are told.
            if (roomPkInfoResult.code != 0) {
                if (RoomStateHolder.mResult != null) {
                    RoomStateHolder.roomPKInfoResult = null
                }
                LogUtils.i("xxxx","code = ${response.body()!!.code}"+"message = ${response.body()!!.serverMsg}")
                return
            } else {
                // The holder is updated before the fragment handles the result and before
                // observers are notified, so both run with the new value already stored.
                if (RoomStateHolder.mResult != null) {
                    RoomStateHolder.roomPKInfoResult = roomPkInfoResult
                    fragment.handlePkResult(roomPkInfoResult)
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PK_INFO_NOTIFY, roomPkInfoResult)
                }
            }
        }
    }
}
