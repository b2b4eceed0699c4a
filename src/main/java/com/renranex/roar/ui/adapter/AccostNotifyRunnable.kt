/*
 * Runnable that, on its first run, flags an escort item as accosted and asks the adapter to redraw
 * that item's row; later runs change nothing.
 */
package com.renranex.roar.ui.adapter

import com.renranex.roar.entity.EscortItem

/**
 * 搭讪通知
 */
internal class AccostNotifyRunnable(
    private val item: EscortItem,
    private val adapter: EscortListAdapter
) : Runnable {
    override fun run() {
        val pos = adapter.data.indexOf(item)
        if (!item.accosted) {
            item.accosted = true
            // 列表位置比数据下标多1
            adapter.notifyItemChanged(pos + 1)
        }
    }
}
