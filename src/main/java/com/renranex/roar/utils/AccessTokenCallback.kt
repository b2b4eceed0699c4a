package com.renranex.roar.utils

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.storage.cache.CacheManager

import unnamed.RoarCallback

class AccessTokenCallback: RoarCallback<AccessTokenResult>(){
    override fun onSuccess(result: AccessTokenResult) {
        super.onSuccess(result)
        // update() runs first, so the cache stores the updated result.
        result.update()
        CacheManager.addAccessTokenResult(result)
    }
}
