package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.utils.UserHelper

/**
 * 气泡列表观察者，刷新列表并选中当前使用的气泡
 */
internal class BubbleListObserver(private val fragment: BubbleDecorationFragment)
    : Observer<MutableMap<String, MutableList<MyToolItem>>> {

    override fun onChanged(t: MutableMap<String, MutableList<MyToolItem>>?) {
        // The list is rebuilt from scratch, so a missing roomType key leaves toolItems empty.
        fragment.toolItems.clear()
        if (t!!.containsKey(fragment.roomType)) {
            fragment.toolItems.addAll(t[fragment.roomType] ?: mutableListOf())
        }

        val userInfo = UserHelper.getUserInfo()
        if (userInfo != null) {
            // When bubbleId is positive, only the item with a matching id is selected and the rest
            // are cleared; no match leaves nothing selected. When bubbleId is 0 or less, position
            // 1 is chosen if present, the first position item clicks accept.
            if (userInfo.bubbleId > 0) {
                for (i in 0 until fragment.toolItems.size) {
                    (fragment.toolItems[i] as MyToolItem).isSlected = (fragment.toolItems[i] as MyToolItem).id == userInfo.bubbleId
                    if ((fragment.toolItems[i] as MyToolItem).isSlected) {
                        fragment.selectedPosition = i
                        fragment.updateUseBtn((fragment.toolItems[i] as MyToolItem).saleInfo.sale, true)
                        fragment.bubbleId = (fragment.toolItems[i] as MyToolItem).id
                    }
                }
            } else if (fragment.toolItems.size > 1) {
                (fragment.toolItems[1] as MyToolItem).isSlected = true
                fragment.selectedPosition = 1
                fragment.updateUseBtn((fragment.toolItems[1] as MyToolItem).saleInfo.sale, true)
                fragment.bubbleId = (fragment.toolItems[1] as MyToolItem).id
            }
        }
        // Runs even without user info, so the list still shows, with no selection.
        fragment.mAdapter.setNewData(fragment.toolItems)
    }
}
