/*
 * Handles the reply to a pre-enter-room request made from the recommendation adapter. When the
 * response is successful and its code is 0, it opens the audio room by the returned room id, using
 * the adapter's context, an empty second argument and the source label "Banner". Codes 4302 and
 * 4303 show a room-not-live toast. Any other code, an empty body or an unsuccessful response does
 * nothing beyond the base callback.
 */
package com.renranex.roar.ui.adapter

import com.renranex.roar.result.PreEnterRoomResult
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ToastUtils
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class EnterRoomCallback internal constructor(private val adapter: RecommAdapter, private val position: Int) : RoarCallback<PreEnterRoomResult>() {
    override fun onFailure(call: Call<PreEnterRoomResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<PreEnterRoomResult>, response: Response<PreEnterRoomResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful) {
            response.body()?.run {
                when (code) {
                    0 -> {//验证通过
                        EnterRoomHelper.enterAudioRoom(
                            response.body()?.room_id.toString(),
                            "",
                            adapter.mContext,
                             "Banner")
                    }
                    4302, 4303 -> {
                        ToastUtils.showToast("房间没有开播")
                    }
                }
            }
        }
    }
}
