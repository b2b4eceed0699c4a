/*
 * Rebuilds the headdress fragment's item list from a map keyed by frame type, marks the selected
 * item, and hands the list to the adapter. Only the entry under the fragment's frameType is used,
 * so a null map or a missing key leaves the list empty. Selection follows the user's frameId when
 * it is positive and otherwise falls back to index 1. With no frame in use and one item or none,
 * nothing is selected. The chosen item's sale value, position and id are stored on the fragment.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.UserHelper

internal class HeaddressDataObserver(val fragment: HeaddressDecorationFragment) : Observer<Map<String, List<MyToolItem>>> {
    override fun onChanged(map: Map<String, List<MyToolItem>>?) {
        // Clearing first stops items from an earlier delivery from staying in the list.
        this.fragment.items.clear()
        if (map?.containsKey(fragment.frameType) == true) {
            this.fragment.items.addAll(map[this.fragment.frameType] ?: emptyList())
        }
        // With no cached user info, no item is marked and selectedPosition keeps its old value.
        UserHelper.getUserInfo()?.let { userInfo ->
            if (userInfo.frameId > 0) {
                (0 until this.fragment.items.size).forEach {
                    val item = this.fragment.items[it] as MyToolItem
                    // Every item's flag is rewritten, so an old selection is cleared, and if no id
                    // matches frameId nothing ends up selected.
                    item.isSlected = item.id == userInfo.frameId
                    if ((this.fragment.items[it] as MyToolItem).isSlected) {
                        this.fragment.selectedPosition = it
                        this.fragment.updateUseBtn((this.fragment.items[it] as MyToolItem).saleInfo.sale, true)
                        this.fragment.selectedFrameId = (this.fragment.items[it] as MyToolItem).id
                    }
                }
            } else if (this.fragment.items.size > 1) {
                // no frame in use: select the item at index 1
                (this.fragment.items[1] as MyToolItem).isSlected = true
                this.fragment.selectedPosition = 1
                this.fragment.updateUseBtn((this.fragment.items[1] as MyToolItem).saleInfo.sale, true)
                this.fragment.selectedFrameId = (this.fragment.items[1] as MyToolItem).id
            }
        }
        this.fragment.mAdapter.setNewData(this.fragment.items)
    }
}
