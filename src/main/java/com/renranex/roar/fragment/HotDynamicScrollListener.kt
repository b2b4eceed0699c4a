/*
 * Watches the hot dynamic feed's scroll state. When scrolling stops, it has the fragment report
 * reads and records the first visible position.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.RecyclerView
import com.renranex.roar.utils.LogUtils

class HotDynamicScrollListener(private val hotDynamicFragment: HotDynamicFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state triggers this, so a drag or fling reports once after it settles
        // rather than on every frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            hotDynamicFragment.reportRead()
            // Needs linearLayoutManager set; the !! throws otherwise.
            hotDynamicFragment.findFirstVisibleItemPosition = hotDynamicFragment.linearLayoutManager?.findFirstVisibleItemPosition()!!
        }
        // Dragging is only logged.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            LogUtils.e("aaaa", "hahahah")
        }
    }
}
