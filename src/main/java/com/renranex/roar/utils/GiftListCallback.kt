/*
 * On success, hands the whole gift list result to the cache unfiltered; failures get only the base
 * handling.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.GiftListResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class GiftListCallback : RoarCallback<GiftListResult>() {

    override fun onSuccess(result: GiftListResult) {
        super.onSuccess(result)
        CacheManager.addGiftList(result)
    }

}
