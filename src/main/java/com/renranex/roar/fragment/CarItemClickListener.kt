/*
 * Handles a tap on a car decoration list item. It clears every item's selection flag and marks the
 * tapped one. It records that item's id and position on the fragment, then updates the use button
 * and redraws the list.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.MyToolItem

internal class CarItemClickListener(private val fragment: CarDecorationFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Positions below 1, including 0, are ignored and leave the current selection as it is.
        if (i < 1) return
        for (item in fragment.toolList) {
            (item as MyToolItem).isSlected = false
        }
        fragment.pendingIndex =(fragment.toolList[i] as MyToolItem).id
        fragment.selectedPosition = i
        (fragment.toolList[i] as MyToolItem).isSlected = true
        val itemType = (fragment.toolList[i] as MyToolItem).itemType
        // For itemType 102 the button uses the item's own use flag, with null counting as false.
        // Other items always pass true.
        if (itemType != null && itemType == 102) {
            fragment.updateUseBtn((fragment.toolList[i] as MyToolItem).saleInfo.sale, (fragment.toolList[i] as MyToolItem).use ?: false)
        } else {
            fragment.updateUseBtn((fragment.toolList[i] as MyToolItem).saleInfo.sale, true)
        }
        // A full refresh is used so that both the cleared flags and the newly set flag are
        // redrawn.
        fragment.mAdapter.notifyDataSetChanged()
    }
}
