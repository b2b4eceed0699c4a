/*
 * Marks a TrendData as accosted once and refreshes its adapter row; later runs on the same item
 * change nothing.
 */
package com.renranex.roar.ui.adapter

import com.renranex.roar.entity.TrendData

internal class AccostedRunnable ( val data: TrendData, val adapter: TrendsAdapter) : Runnable {
    override fun run() {
        val index = adapter.getData().indexOf(data)
        if (!data.accosted) {
            data.accosted = true
            adapter.notifyItemChanged(index)
        }
    }
}
