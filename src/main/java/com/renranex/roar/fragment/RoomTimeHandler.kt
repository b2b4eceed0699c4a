/*
 * Ticks once a second while UPDATE_MSG messages flow. Each one schedules the next after 1000 ms
 * and then refreshes the fragment's time view.
 */
package com.renranex.roar.fragment

import android.os.Handler
import android.os.Message

class RoomTimeHandler internal constructor(val fragment: RoomBlackListFragment) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        if (msg?.what == RoomBlackListFragment.UPDATE_MSG) {
            sendEmptyMessageDelayed(RoomBlackListFragment.UPDATE_MSG, 1000)
            fragment.updateTimeView()
        }
    }
}
