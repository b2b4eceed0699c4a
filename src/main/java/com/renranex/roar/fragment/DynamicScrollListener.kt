/*
 * Scroll listener for a CurrentDynamicFragment: each time the list comes to rest it asks the
 * fragment to report reads, then stores the first visible item position in the fragment.
 */
package com.renranex.roar.fragment

import androidx.recyclerview.widget.RecyclerView

import com.renranex.roar.utils.LogUtils

class DynamicScrollListener(private val fragment:CurrentDynamicFragment):RecyclerView.OnScrollListener(){
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state reports, so items still moving during a drag or fling are not
        // reported.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //上报
            fragment.reportRead()
            // 获取第一个可见view的位置
            fragment.findFirstVisibleItemPosition = (fragment.layoutManager?.findFirstVisibleItemPosition()!!)
        }

        if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
            LogUtils.e("aaaa","hahahah")
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
