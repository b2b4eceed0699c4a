/*
 * Network callback that loads interactive menu items into the gift page, refreshes its adapter and
 * selects a default item; the adapter is notified only when the new list has entries.
 */
package com.renranex.roar.widget

import com.renranex.roar.entity.RoomHDItemBean
import com.renranex.roar.result.InteractiveMenuListResult
import com.renranex.roar.utils.RoomStateHolder

import unnamed.RoarCallback

class InteractiveMenuCallback(private val page: RoomHudongNestedGiftPage) : RoarCallback<InteractiveMenuListResult>() {

    override fun onSuccess(t: InteractiveMenuListResult) {
        super.onSuccess(t)

        page.giftList = t.items

        if (!page.giftList.isNullOrEmpty()) {
            page.mAdapter?.notifyDataSetChanged()
        }

        // The default is the first item, skipping bag-charged items while the all-mic flag is set;
        // if none qualifies, the current selection is left unchanged.
        val item = t.items?.firstOrNull {
            if (RoomStateHolder.isAllMicFlag) {
                it.charge_type != RoomHDItemBean.CHARGE_TYPE_BAG
            } else {
                true
            }
        }
        if (item != null) {
            page.setSelectGift(item.id)
        }
    }
}
