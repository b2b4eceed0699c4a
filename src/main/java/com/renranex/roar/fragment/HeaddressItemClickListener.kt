/*
 * Moves the headdress selection to the tapped item. It clears every item's flag, marks the tapped
 * one, records its id and position on the fragment, updates the use button, and redraws the list.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.UserHelper

internal class HeaddressItemClickListener(private val fragment: HeaddressDecorationFragment) :
        BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // Taps at position 0 are ignored, so the first item can never be selected by clicking.
        if (position >= 1) {
            for (index in this.fragment.items.indices) {
                (this.fragment.items[index] as MyToolItem).isSlected = false
            }
            this.fragment.selectedFrameId = (this.fragment.items[position] as MyToolItem).id
            this.fragment.selectedPosition = position
            (this.fragment.items[position] as MyToolItem).let {
                it.isSlected = true
                // items of type 102 only count as in use when they are the user's current frame
                if (it.itemType != 102) {
                    this.fragment.updateUseBtn(this.fragment.items[position].let {
                        (it as MyToolItem).saleInfo.sale
                    }, true)
                } else {
                    // The second argument is true only when the tapped id equals the user's
                    // current frameId. With no user info, the id is compared to null and the
                    // result is false.
                    this.fragment.updateUseBtn(this.fragment.items[position].let {
                        (it as MyToolItem).saleInfo.sale
                    }, this.fragment.selectedFrameId == UserHelper.getUserInfo()?.frameId)
                }
            }
            // A full redraw is needed because both the old selected row and the new one changed.
            this.fragment.mAdapter.notifyDataSetChanged()
        }
    }
}
