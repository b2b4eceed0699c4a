/*
 * Compares the server's last gift modification timestamp with the locally saved
 * last_gift_refresh_time. When the server's value is newer, it reloads both the full gift list and
 * the private-chat gift list.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.entity.ShowGiftDlgState
import com.renranex.roar.network.repository.RoomRepository
import unnamed.RoarCallback
import unnamed.SpHelper

internal class GiftRefreshCallback(val dialog: PrivateChatGiftDialog, val state: ShowGiftDlgState) : RoarCallback<GiftLastModifyTimeResult>() {

    override fun onSuccess(res: GiftLastModifyTimeResult) {
        super.onSuccess(res)
        val time = SpHelper.getLong("last_gift_refresh_time", 0L)
        // A stored 0 (nothing saved) with a server value of 1000 triggers a reload, but a server
        // value of 0 never does.
        if (res.timestamp != 0L && time < res.timestamp) {
            RoomRepository.getAllGiftList().enqueue(GiftListCallback())
            RoomRepository.getPriChatGiftList().enqueue(PrivateChatGiftListCallback(this, res))
        }
    }
}
