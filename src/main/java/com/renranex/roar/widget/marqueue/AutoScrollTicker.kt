package com.renranex.roar.widget.marqueue

import io.reactivex.functions.Consumer

internal class AutoScrollTicker(private val recyclerView: AutoScrollRecyclerView) : Consumer<Long> {
    // Moves the list down by 20px on every tick.
    override fun accept(value: Long?) {
        // The tick value is unused; with the 100 ms period set in start() this is about 200 px per
        // second.
        recyclerView.smoothScrollBy(0, 20)
    }
}
