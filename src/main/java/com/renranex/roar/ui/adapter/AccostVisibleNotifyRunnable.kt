/*
 * Flags an escort item as accosted and redraws its row, but only while that row is inside the
 * layout manager's visible range; otherwise the flag stays unset and a later run can still apply
 * it.
 */
package com.renranex.roar.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.renranex.roar.entity.EscortItem

/**
 * 可见的情况下，搭讪通知
 */
internal class AccostVisibleNotifyRunnable(
    private val item: EscortItem,
    private val adapter: EscortListAdapter,
    private val layoutManager: LinearLayoutManager
) : Runnable {
    override fun run() {
        // The list position is the data index after the list's header rows.
        val pos = adapter.data.indexOf(item) + adapter.headerLayoutCount
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        val lastPos = layoutManager.findLastVisibleItemPosition()
        // Example: with one header row and data index 4, position 5 must lie between the first and
        // last visible positions.
        if (!item.accosted && pos in firstPos..lastPos) {
            item.accosted = true
            adapter.notifyItemChanged(pos)
        }
    }
}
