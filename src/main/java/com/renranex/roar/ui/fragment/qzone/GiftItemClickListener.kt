/*
 * Opens the car detail dialog, filled with gift data, for a tapped gift row, but only when the row
 * exists and holds a gift.
 */
package com.renranex.roar.ui.fragment.qzone

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.ui.dialog.CarDetailDialog

/**
 * 礼物点击事件
 */
internal class GiftItemClickListener(private val fragment: MyQZoneAboutFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Taps on a position past the adapter's current data are ignored; e.g. position 5 with 5
        // items does nothing.
        if (adapter.data.size > position) {
            val gift = adapter.getItem(position)
            if (gift is GiftListResult.Gift) {
                // A detached fragment has a null context, so no dialog is built.
                val carDetailDialog = fragment.context?.let { CarDetailDialog(it) }
                carDetailDialog?.setGifData(gift)
                carDetailDialog?.show()
            }
        }
    }
}
