/*
 * Opens the room or main page for the tapped rank entry in a SendWeekFragment.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.RankData

internal class SendWeekItemClickListener(private val fragment: SendWeekFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Taps outside the data range are ignored. An entry that is not a RankData throws at the
        // cast.
        if (position >= 0 && position < fragment.mAdater.data.size) {
            fragment.gotoRoomOrMainPage(fragment.mAdater.data[position] as RankData)
        }
    }
}
