/*
 * Caches the tool map from the response, then queues a bubble-image download on the view model's
 * executor for each item under ROOM_SPEECH_BUBBLE.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ToolResultCallback(private val viewModule: MainRoomViewModule) : RoarCallback<Any>() {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        super.onResponse(call, response)
        CacheManager.addAllToolResult(response.body() as Map<String, List<MyToolItem>>?)
        //去下载气泡对应的item
        (response.body() as MutableMap<String, Any?>?)?.get("ROOM_SPEECH_BUBBLE")?.let {
            for (item in (it as MutableList<MyToolItem>)) {
                // If threadPoolExecutor is null, no download is queued and nothing reports it.
                viewModule.threadPoolExecutor?.execute(ToolResultBubbleImageDownloadTask(item))
            }
        }
    }

}
