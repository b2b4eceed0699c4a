/*
 * Gift-list callback that trims the returned result and then hands it to CacheManager.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.result.GiftListResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

/**
 * 礼物列表回调，只缓存在售且可用的礼物
 */
class GiftListCallback : RoarCallback<GiftListResult>() {
    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)
        // Replaces the list on the result object itself, so the cached result holds only gifts
        // that are both on sale and enabled.
        result.giftList = result.giftList.filter { it.isSale && it.isEnable }
        CacheManager.addGiftList(result)
    }
}
