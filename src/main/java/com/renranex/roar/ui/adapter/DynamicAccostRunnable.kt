/*
 * Marks a feed item as accosted once and redraws its row.
 */
package com.renranex.roar.ui.adapter

import com.renranex.roar.entity.DynamicData

internal class DynamicAccostRunnable(private val data: DynamicData, private val adapter: DynamicListAdapter) :Runnable{
    override fun run() {
        // The position is looked up when this runs, not when it was created, so it reflects the
        // list at that moment.
        val index = adapter.data.indexOf(data)
        // Items that are already accosted are left alone, so repeat runs do nothing.
        if (!data.accosted) {
            data.accosted = true
            adapter.notifyItemChanged(index)
        }
    }
}
