/*
 * Handles taps in the tool list of FloatingScreenDecorationFragment. It makes the tapped item the
 * only selected one and records its id and position on the fragment. It then refreshes the use
 * button from the item's sale flag and in-use state, and redraws the adapter.
 */
package com.renranex.roar.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.UserHelper

internal class MyToolItemClickListener(private val fragment: FloatingScreenDecorationFragment) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Taps at position 0 are ignored and change nothing.
        if (i >= 1) {
            try {
                for (entity in fragment.dataList) {
                    (entity as MyToolItem).isSlected = false
                }
                fragment.floatId = (fragment.dataList[i] as MyToolItem).id
                fragment.selectedPosition = i
                (fragment.dataList[i] as MyToolItem).isSlected = true
                var inUse = true
                val itemType_2 = (fragment.dataList[i] as MyToolItem).itemType
                // For any item type other than 102 the button shows the item as in use. For type
                // 102 it is in use only when the item's id matches the user's homeFloatId, and a
                // missing user counts as not in use.
                if (itemType_2 == null || itemType_2 != 102) {
                    fragment.updateUseBtn((fragment.dataList[i] as MyToolItem).saleInfo.sale, true)
                } else {
                    val sale = (fragment.dataList[i] as MyToolItem).saleInfo.sale
                    val floatId = fragment.floatId
                    val userInfo = UserHelper.getUserInfo()
                    if (userInfo == null || floatId != userInfo.homeFloatId) {
                        inUse = false
                    }
                    fragment.updateUseBtn(sale, inUse)
                }
                fragment.mAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
        }
    }
}
