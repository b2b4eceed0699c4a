/*
 * Caches the user's decoration items from a raw map response and queues speech-bubble image
 * downloads on DecorateViewModule's executor; only for an HTTP success does it then notify
 * personal-dress observers and save the refresh time.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.MyToolItem
import com.renranex.roar.storage.cache.CacheManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback
import unnamed.SpHelper

class PersonalDressCallback(val decorateViewModule: DecorateViewModule,val dressRefreshTime:Long) : RoarCallback<Any>() {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        super.onResponse(call, response)
        // Caching and preloading run before the isSuccessful check, so they also happen for a
        // failed response; a null body is passed on as null.
        CacheManager.addAllToolResult(response.body() as Map<String, List<MyToolItem>>?)
        val values = response.body() as Map<String,Any>?
        values?.let {
            // preload the speech bubble images in the background
            (values["ROOM_SPEECH_BUBBLE"] as List<MyToolItem>?)?.let {
                for (item in it) {
                    // If the executor is null, no downloads are queued.
                    decorateViewModule.threadPoolExecutor?.execute(BubbleImageDownloadTask(item))
                }
            }
        }
        if (!response.isSuccessful) return
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_PERSONAL_DRESS_UPDATE)
        // Saves the dressRefreshTime given at construction, not the time this response arrived.
        SpHelper.edit().putLong("last_personal_dress_refresh_time", dressRefreshTime).apply()
    }
}
