/*
 * On a successful gift list response, narrows the list to gifts both on sale and enabled, stores
 * it back in the result and caches that result.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.GiftListResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class GiftListResultCallback : RoarCallback<GiftListResult>() {
    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)
        val giftList = result.getGiftList()
        val onSaleAndEnableList = giftList.filter { it.isSale && it.isEnable }
        result.setGiftList(onSaleAndEnableList)
        CacheManager.addGiftList(result)
    }
}
