package com.renranex.roar.ui.adapter

import com.renranex.roar.entity.TrendData

class CommentListAccostedRunnable(private val data: TrendData, private val adapter: CommentListAdapter) :
    Runnable {
    override fun run() {
        val index = adapter.data.indexOf(data)
        // Only the first run marks the item as accosted and refreshes its row.
        if (!data.accosted) {
            data.accosted = true
            adapter.notifyItemChanged(index)
        }
    }
}
