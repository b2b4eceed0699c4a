/*
 * Opens the room or main page for the tapped entry of the send-day ranking list.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.RankData

internal class SendDayItemClickListener(private val fragment: SendDayFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Positions outside the adapter's current data are ignored, so the index below always
        // stays within the list.
        if (position < 0 || position >= fragment.mAdater.data.size) return
        val datas = fragment.mAdater.data[position]
        // Each entry is cast to RankData, and an entry of any other type would throw here.
        datas.let { fragment.gotoRoomOrMainPage(datas as RankData) }
    }
}
