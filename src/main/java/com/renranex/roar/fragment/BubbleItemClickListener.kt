/*
 * Handles taps on the bubble decoration list: selects the tapped item on the fragment, records its
 * id and position, refreshes the use button from the item's sale info and redraws the list.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.UserHelper

/**
 * 气泡Item点击监听器
 */
internal class BubbleItemClickListener(private val fragment: BubbleDecorationFragment)
    : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Taps at position 0 are ignored and leave the current selection as it is.
        if (position >= 1) {
            // Every item is cleared first so exactly one stays selected after this click.
            fragment.toolItems.forEach {
                (it as MyToolItem).isSlected = false
            }
            fragment.bubbleId = (fragment.toolItems[position] as MyToolItem).id
            fragment.selectedPosition = position

            (fragment.toolItems[position] as MyToolItem).isSlected = true
            // For itemType 102, updateUseBtn gets true only when the chosen id equals the user's
            // current bubbleId; otherwise always true.
            if ((fragment.toolItems[position] as MyToolItem).itemType != null
                && (fragment.toolItems[position] as MyToolItem).itemType == 102) {
                fragment.updateUseBtn((fragment.toolItems[position] as MyToolItem).saleInfo.sale,
                    fragment.bubbleId == UserHelper.getUserInfo()?.bubbleId)
            } else {
                fragment.updateUseBtn((fragment.toolItems[position] as MyToolItem).saleInfo.sale, true)
            }
            // A full redraw is needed because the previous selection's flag changed too.
            fragment.mAdapter.notifyDataSetChanged()
        }
    }
}
