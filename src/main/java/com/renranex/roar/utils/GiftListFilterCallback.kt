/*
 * Keeps only gifts that are both on sale and enabled, then caches the result through
 * addPriChatGiftList.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.GiftListResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class GiftListFilterCallback : RoarCallback<GiftListResult>() {

    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)
        val list = result.giftList
        val related = ArrayList<GiftListResult.Gift>()
        for (gift in list) {
            if (gift.isSale && gift.isEnable) {
                related.add(gift)
            }
        }
        // The result is changed in place, so three gifts with one disabled cache as two.
        result.giftList = related
        CacheManager.addPriChatGiftList(result)
    }

}
