/*
 * Requests page 1 of the user's followed list with a page size of 1000, so at most 1000 entries
 * arrive in one call. The callback is given this view model so that it can fill followedDatas.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FriendData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

/**
 * 文件名： com.renranex.roar.ui.viewmodule.RealTimeRankVM
 * 描述：RealTimeRankVM
 */
class RealTimeRankVM : KotlinBaseViewModel() {
    var followedDatas = MutableLiveData<List<FriendData>>()

    fun loadFollowedDatas() {
        AppApiRepository.getMyFollowed(1, 1000).enqueue(RealTimeRankFollowedListCallback(this))
    }
}
