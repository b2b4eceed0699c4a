/*
 * Sends a tap on a monthly list row to the fragment's gotoRoomOrMainPage with that row's item.
 * Positions outside the adapter's current data are ignored.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

internal class SendMonthItemClickListener(
    private val fragment: SendMonthFragment
    ) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            if (position >= 0 && position < fragment.mAdater.data.size) {
                fragment.gotoRoomOrMainPage(fragment.mAdater.data[position])
            }
    }
}
