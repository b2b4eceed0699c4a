/*
 * Puts each new blacklist into the fragment's adapter. While the list is non-empty, it schedules
 * UPDATE_MSG on the fragment's handler one second later; an empty list only cancels pending work.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.result.RoomBlackListResult

/**
 * 类描述：黑名单列表更新，列表非空时一秒后再次刷新
 */
internal class RoomBlackListObserver(private val roomBlackListFragment: RoomBlackListFragment) : Observer<List<RoomBlackListResult.BlackItem>> {
    override fun onChanged(otherBlackItems: List<RoomBlackListResult.BlackItem>) {
        roomBlackListFragment.adapter?.setNewData(otherBlackItems)
        if (otherBlackItems.isNotEmpty()) {
            // Clearing first means this observer leaves at most one UPDATE_MSG queued, so repeated
            // updates don't stack timers.
            roomBlackListFragment.handler?.removeCallbacksAndMessages(null)
            roomBlackListFragment.handler?.sendEmptyMessageDelayed(RoomBlackListFragment.UPDATE_MSG, 1000L)
        } else {
            roomBlackListFragment.handler?.removeCallbacksAndMessages(null)
        }
    }
}
