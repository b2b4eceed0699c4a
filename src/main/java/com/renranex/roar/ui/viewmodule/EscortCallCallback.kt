/*
 * Routes the outcome of an escort call request back into MainRoomViewModule; on success the
 * returned data becomes the value of oneVOneCallData.
 */
package com.renranex.roar.ui.viewmodule

import unnamed.RoarCallback

internal class EscortCallCallback internal constructor(private val roomViewModule: MainRoomViewModule) :
    RoarCallback<com.renranex.roar.entity.Message.EscortCall.Data?>() {
    override fun onSuccess(result: com.renranex.roar.entity.Message.EscortCall.Data?) {
        super.onSuccess(result)
        // The result is nullable and stored as is, so observers of oneVOneCallData can receive
        // null.
        roomViewModule.oneVOneCallData.value = result

    }

    /**
     * Any failure clears isCallPush.
     */
    override fun onFail(errorCode: Int) {
        super.onFail(errorCode)
        roomViewModule.isCallPush = false
    }
}
