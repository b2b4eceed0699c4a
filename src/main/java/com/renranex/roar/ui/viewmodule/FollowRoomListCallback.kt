/*
 * Caches the followed-room list in CacheManager when the response body carries code 0 or 4201; any
 * other code, a null body (whose code compares unequal to both) or a network failure leaves the
 * cache untouched.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FollowRoomListResult
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class FollowRoomListCallback : RoarCallback<FollowRoomListResult?>() {
    override fun onFailure(call: Call<FollowRoomListResult?>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(call: Call<FollowRoomListResult?>, response: Response<FollowRoomListResult?>) {
        super.onResponse(call, response)
        if (response.body()?.code == 0 || response.body()?.code == 4201) {
            CacheManager.addFollowRoomList(response.body())
        }
    }
}
