/*
 * Handles a successful gift-list fetch. It keeps only gifts that are both on sale and enabled,
 * caches the filtered list, and saves the check timestamp. It then lets the dialog process the
 * koi-fish time data, sets the flying-screen display type on the room state, and shows the dialog
 * again when the gift tab is active.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.result.RoomPollResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.widget.RoomSelectTargetUserView
import unnamed.RoarCallback
import unnamed.SpHelper

class GiftListSuccessCallback(private val owner : GiftTimeCheckCallback,
                              private val lastModifyTime : GiftLastModifyTimeResult) : RoarCallback<GiftListResult>() {
    override fun onSuccess(result: GiftListResult) {

        super.onSuccess(result)
        // Example: with three gifts where one is not enabled, two are kept.
        var tempList = ArrayList<GiftListResult.Gift>()
        result.run {
            this.giftList.forEach { gift ->
                if (gift.isSale && gift.isEnable) {
                    tempList.add(gift)
                }
            }

            // The filtered list replaces the original on the result object, so CacheManager only
            // receives sale-and-enabled gifts.
            this.giftList = tempList
            CacheManager.addGiftList(this)
            // The stored time comes from lastModifyTime, not from the fetched list.
            SpHelper.edit().putLong("last_gift_refresh_time",
                    lastModifyTime.timestamp).apply()
            owner.dialog.checkoutKoiFishTimeData(lastModifyTime)
            // 处理锦鲤直接赠送飞屏
            if (lastModifyTime.jin_li_gift_come_data != null) {
                var isReversal = lastModifyTime.jin_li_gift_come_data?.show_type_svga
                // A new GiftSpecialData replaces any earlier one; if RoomStateHolder.mResult is
                // null, the safe call stores nothing.
                val liveData = RoomPollResult.GiftSpecialData()
                liveData.showTypeSvga = isReversal
                RoomStateHolder.mResult?.giftSpecialData = liveData
            }

            // The dialog is shown again and reselected only when the gift tab is the active one.
            if (owner.state.tabIndex == RoomSelectTargetUserView.TAB_GIFT) {
                owner.dialog.show(owner.state, false)
                owner.dialog.setSelected()
            }
        }
    }

}
