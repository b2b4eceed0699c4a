/*
 * On success, stores the VIP cards result in the cache; failures get only the base callback
 * handling.
 */
package com.renranex.roar.utils

import com.renranex.roar.result.VipCardsResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class VipCardsCallback : RoarCallback<VipCardsResult>() {

    override fun onSuccess(result: VipCardsResult) {
        super.onSuccess(result)
        CacheManager.addVipCardsList(result)
    }
}
