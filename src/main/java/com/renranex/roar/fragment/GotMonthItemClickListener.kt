/*
 * Opens the room or main page for the tapped row of the month fragment's adapter.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.RankData

class GotMonthItemClickListener(val fragment: GotMonthFragment) : BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Positions outside the adapter's current data are skipped, and the cast to RankData
        // throws for a row of any other type.
        if (position >= 0 && position < fragment.mAdater.data.size) {
            fragment.gotoRoomOrMainPage(fragment.mAdater.data[position] as RankData)
        }
    }

}
