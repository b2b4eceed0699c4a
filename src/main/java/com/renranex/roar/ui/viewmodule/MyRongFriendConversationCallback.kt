/*
 * Takes the RongIM conversation list and drops official accounts listed in the cached flint
 * config. It then requests extra user info for, at most, the first 20 remaining target IDs.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.storage.cache.CacheManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class MyRongFriendConversationCallback constructor(val viewModel: MyRongFriendVM) : RongIMClient.ResultCallback<List<Conversation>>() {
    override fun onSuccess(conversations: List<Conversation>?) {
        val friendIDs = conversations?.map { it.targetId }
        if (friendIDs != null && friendIDs.isNotEmpty()) {
            val flintConfig = CacheManager.getFlintConfigResult()
            val newIDs = arrayListOf<String>()
            friendIDs.forEach {
                // When the config or its ID list is null, the comparison is not true, so every ID
                // is kept.
                if (flintConfig?.imOfficialIds?.contains(it) != true)
                    newIDs.add(it)
            }
            if (newIDs.isEmpty()) return
            // For example, 35 kept IDs become one request for the first 20, joined with commas.
            val size = if (newIDs.size <= 20) newIDs.size else 20
            val ids = newIDs.subList(0, size).joinToString(",")
            AppApiRepository.requestIMExtraUserInfoByIDS(ids).enqueue(UserIMExtraCallback(this))
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {

    }
}
