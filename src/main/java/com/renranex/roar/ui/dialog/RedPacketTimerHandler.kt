/*
 * Drives the countdown in the red-packet list dialog. Each timer message schedules the next one,
 * takes one second off every waiting packet, marks a packet as running once its time reaches zero
 * or below, and refreshes the adapter.
 */
package com.renranex.roar.ui.dialog

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.renranex.roar.entity.RedPacketItem
import com.renranex.roar.entity.RedPacketList

@SuppressLint("HandlerLeak")
class RedPacketTimerHandler(private val host: RedPacketListDialog) : Handler() {

    @SuppressLint("HandlerLeak")
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg?.what != null && msg.what == host.TIMER_UPDATE_MSG) {
            // Because the message reposts itself before doing any work, the timer keeps ticking
            // until the pending message is removed from this handler.
            sendEmptyMessageDelayed(host.TIMER_UPDATE_MSG, host.TIME_UPDATE_INTERVAL_MILLS)
            host.mAdater.data.forEach { item: RedPacketItem ->
                if (item.status == RedPacketList.GRASP_RED_WAIT) {
                    // For example, a left_time of 2500 becomes 1500, then 500, then -500, so the
                    // packet switches to running on the third tick.
                    item.left_time -= 1000
                    if (item.left_time <= 0) {
                        item.status = RedPacketList.GRASP_RED_RUNNING
                    }
                }
            }
            host.mAdater.notifyDataSetChanged()
        }
    }
}
