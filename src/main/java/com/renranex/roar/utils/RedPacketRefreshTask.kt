/*
 * Runnable that rebuilds RedEnvelopeFloat's envelope lists from the current room result and
 * redraws the float.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.RedEnvelopeBean

internal object RedPacketRefreshTask : Runnable {
    override fun run() {
        RedEnvelopeFloat.delayId = null
        RedEnvelopeFloat.hasCanDraw = false
        // Example: entries RUNNING with get false, RUNNING with get true, and WAIT give one
        // claimable envelope and one waiting envelope. A null result or packet list sets both
        // lists to null.
        RedEnvelopeFloat.canDrawList =
            RoomStateHolder.mResult?.redPacketList?.filterTo(ArrayList()) { it.status == RedEnvelopeBean.RedEnvelopeStatus.RUNNING && !it.get }
        RedEnvelopeFloat.waitList =
            RoomStateHolder.mResult?.redPacketList?.filterTo(ArrayList()) { it.status == RedEnvelopeBean.RedEnvelopeStatus.WAIT }
        // Passing null redraws from the rebuilt lists instead of from a change message.
        RedEnvelopeFloat.fillData(null)
    }
}
