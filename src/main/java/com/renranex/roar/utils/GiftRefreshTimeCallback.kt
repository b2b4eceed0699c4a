/*
 * On success, stores the server's last-modify timestamp under the last_gift_refresh_time
 * preference key and applies the edit asynchronously.
 */
package com.renranex.roar.utils

import com.renranex.roar.entity.GiftLastModifyTimeResult
import unnamed.RoarCallback
import unnamed.SpHelper

class GiftRefreshTimeCallback : RoarCallback<GiftLastModifyTimeResult>() {

    override fun onSuccess(res: GiftLastModifyTimeResult) {
        super.onSuccess(res)
        SpHelper.edit().putLong("last_gift_refresh_time", res.timestamp).apply()
    }

}
