/*
 * List item click handler that opens the room or main page for the tapped entry of the fragment's
 * adapter data.
 */
package com.renranex.roar.ui.live.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class RoomRankItemClickListener(val fragment: RealTimeRoomRankFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Positions outside the adapter's data are ignored rather than used to index past the
        // list.
        if (position >= 0 && position < fragment.mAdater.data.size) {
            fragment.gotoRoomOrMainPage(fragment.mAdater.data[position])
        }
    }
}
