/*
 * Marks the room as opened by setting openSuccess to true when RoarCallback reports success; the
 * result body is not read.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.OpenRoomResult
import unnamed.RoarCallback

class MainRoomOpenRoomCallback(private val mainRoomViewModule: MainRoomViewModule) :
    RoarCallback<OpenRoomResult>() {
    override fun onSuccess(result: OpenRoomResult) {
        super.onSuccess(result)
        // Only success is signalled; failures leave openSuccess unchanged.
        mainRoomViewModule.openSuccess.value = true
    }
}
