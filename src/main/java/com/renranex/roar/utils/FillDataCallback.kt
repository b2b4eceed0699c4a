/*
 * Once room info has loaded, refreshes the red envelope float by calling fillData with null.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.LiveRoomInfoResult

class FillDataCallback : RoomInfoLoader.RoomInfoListener {
    override fun onLoadSuccess(result: LiveRoomInfoResult) {
        RedEnvelopeFloat.fillData(null)
    }
}
