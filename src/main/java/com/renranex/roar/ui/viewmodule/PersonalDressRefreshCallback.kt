/*
 * Compares the server's last-modify timestamp with the locally saved one and reloads the personal
 * tools only when the server's is newer.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.GiftLastModifyTimeResult
import unnamed.RoarCallback
import unnamed.SpHelper

class PersonalDressRefreshCallback(private val viewModule: DecorateViewModule): RoarCallback<GiftLastModifyTimeResult>() {

    override fun onSuccess(result: GiftLastModifyTimeResult) {
        super.onSuccess(result)

        val localSaveTime: Long = SpHelper.getLong("last_personal_dress_refresh_time", 0L)

        // A server value of 0 never reloads; local 100 against server 150 reloads with 150.
        if (result.timestamp != 0L && localSaveTime < result.timestamp) {

            viewModule.getAllPersonalTools(result.timestamp)
        }
    }
}
