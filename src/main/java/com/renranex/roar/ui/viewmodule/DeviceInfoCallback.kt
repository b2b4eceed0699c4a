/*
 * Passes a successful device info result to the base callback handling first, then stores it in
 * the cache manager.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.DeviceInfoResult
import com.renranex.roar.storage.cache.CacheManager
import unnamed.RoarCallback

class DeviceInfoCallback :RoarCallback<DeviceInfoResult>(){
    public override fun onSuccess(result: DeviceInfoResult) {
        super.onSuccess(result)
        CacheManager.addDeviceInfoResult(result)
    }
}
