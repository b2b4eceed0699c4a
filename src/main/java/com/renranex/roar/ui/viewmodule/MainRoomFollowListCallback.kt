/*
 * Stores a follow list in CacheManager when a response arrives with a usable code, while a
 * transport failure only reaches RoarCallback's own handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FansListResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class MainRoomFollowListCallback : RoarCallback<FansListResult?>() {
    override fun onFailure(call: Call<FansListResult?>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<FansListResult?>, response: Response<FansListResult?>) {
        // The HTTP status is not checked, and a null body matches neither code, so nothing is
        // cached.
        super.onResponse(call, response)
        // Codes 0 and 4201 both count as usable, and the body is stored through addFollowsList.
        if (response.body()?.code == 0 || response.body()?.code == 4201) {
            CacheManager.addFollowsList(response.body())
        }
    }
}
