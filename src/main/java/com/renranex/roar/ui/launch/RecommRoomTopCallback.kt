/*
 * Handles the recommended-room list request. It turns the cached Flint config and the response
 * body into JSON strings, wraps them in a Top3Message and passes that to a new
 * Top3ReceiveObserver.
 */
package com.renranex.roar.ui.launch

import com.renranex.roar.network.Top3ReceiveObserver
import com.renranex.roar.result.RecommRoomTopListResult
import com.renranex.roar.storage.cache.CacheManager
import com.renranex.roar.utils.JsonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.Top3Message

/**
 * 推荐房间回调: the preloaded list is kept in TopListCache and handed to the home page.
 */
class RecommRoomTopCallback() : Callback<RecommRoomTopListResult> {

    /**
     * Failures are ignored, so nothing is passed on downstream.
     */
    override fun onFailure(call: Call<RecommRoomTopListResult>, t: Throwable) {
    }

    override fun onResponse(call: Call<RecommRoomTopListResult>, response: Response<RecommRoomTopListResult>) {
        val body = response.body()
        // Only a non-null body with code 0 is forwarded. Other codes and empty responses are
        // dropped without notice. The Flint config is read from the cache when the response
        // arrives, not when the request is made.
        if (body != null && body.code == 0) {
            Top3ReceiveObserver().receive(Top3Message(
                JsonUtils.toJsonString(CacheManager.getFlintConfigResult()), JsonUtils.toJsonString(body)))
        }
    }
}
