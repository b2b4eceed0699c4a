/*
 * Opens the room or main page for a tapped row of the weekly list by handing that row's item to
 * gotoRoomOrMainPage.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 条目点击监听器
 */
internal class GotWeekItemClickListener(private val fragment: GotWeekFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, index: Int) {
        if (index < 0) return
        // Indexes outside mAdater's data are ignored; the callback's adapter is not consulted.
        if (index < fragment.mAdater.data.size)
            fragment.gotoRoomOrMainPage(fragment.mAdater.data[index])
    }
}
