/*
 * Appends each emitted batch of spots to the meeting adapter and refreshes only the changed rows.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import com.renranex.roar.entity.Spot
import unnamed.SpotDiffCallback

// 追加新数据并差量刷新列表
class RDMeetingSpotsObserver(private val rdMeetingFragment: RDMeetingFragment) : Observer<List<Spot>> {
    override fun onChanged(t: List<Spot>) {
        val oldList = rdMeetingFragment.adapter.spots
        val newList = oldList + t
        // The order matters. The diff is taken from the old and new lists, the adapter then gets
        // the new list, and only then are updates dispatched, so the notifications refer to data
        // the adapter already holds.
        val diffResult = DiffUtil.calculateDiff(SpotDiffCallback(oldList, newList))
        rdMeetingFragment.adapter.spots = newList
        diffResult.dispatchUpdatesTo(rdMeetingFragment.adapter)
    }
}
