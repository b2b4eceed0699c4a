package com.renranex.roar.ui.dialog

import com.renranex.roar.entity.GiftLastModifyTimeResult
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback
import unnamed.SpHelper

class PrivateChatGiftListCallback internal constructor(
    internal val owner: GiftRefreshCallback,
    internal val lastModifyTime: GiftLastModifyTimeResult,
) : RoarCallback<GiftListResult>() {

    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)

        // 先筛选出可上架且可使用的礼物
        result.giftList = result.giftList.filter {
            it.isSale && it.isEnable
        }

        // 成功，记录数据，并记录时间戳
        CacheManager.addPriChatGiftList(result)
        // Stores the server's last-modify timestamp, not the local time, and only after the list
        // has been cached.
        SpHelper.edit().putLong("last_gift_refresh_time", lastModifyTime.timestamp).apply()

        // The dialog is shown for the given state before setSelected is called.
        owner.dialog.show(owner.state)
        owner.dialog.setSelected()
    }
}
