/*
 * Compares the server's gift-list modification time with the locally stored refresh time, and
 * fetches the full gift list again only when the server's time is newer.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.entity.ShowGiftDlgState
import com.renranex.roar.network.repository.RoomRepository
import unnamed.RoarCallback
import unnamed.SpHelper

class GiftTimeCheckCallback(
    val dialog: GiftDialog,
    val state: ShowGiftDlgState
) : RoarCallback<GiftLastModifyTimeResult>() {
    override fun onSuccess(res: GiftLastModifyTimeResult) {
        super.onSuccess(res)
        val last = SpHelper.getLong("last_gift_refresh_time", 0)
        // E.g. stored 100 and server 200 triggers a fetch; a server value of 0, or one not newer,
        // goes straight to checkoutKoiFishTimeData.
        if (res.timestamp != 0L && last < res.timestamp) {
            RoomRepository.instance.getAllGiftList().enqueue(
                GiftListSuccessCallback(
                    this,
                    res
                )
            )
        } else {
            dialog.checkoutKoiFishTimeData(res)
        }
    }
}
