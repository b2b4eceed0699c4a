/*
 * Opens the room or main page for a tapped day item.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

internal class GotDayItemClickListener(private val fragment: GotDayFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item is read from the fragment's own adapter, not the one passed in, and
        // out-of-range positions are ignored.
        if (position >= 0 && position < fragment.mAdater.data.size) {
            val item = fragment.mAdater.data[position]
            fragment.gotoRoomOrMainPage(item)
        }
    }
}
