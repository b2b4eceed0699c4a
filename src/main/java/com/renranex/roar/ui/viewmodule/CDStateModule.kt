/*
 * Loads two independent lists, each with its own callback and LiveData. One is recommended hot
 * chat rooms, page 1 with 20 items and the access token. The other is the list behind
 * likePersonDatasLiveData, page 1 with 3 items.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.result.RecommRoomForYouListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

/**
 * Describe: 点对点喜欢数据
 */
class CDStateModule : KotlinBaseViewModel() {

    var likePersonDatasLiveData = MutableLiveData<MeetingSayHiPersonListResult>()
    var hotChatRoomDatasLiveData = MutableLiveData<RecommRoomForYouListResult>()

    //-----------------------------------------------------------------------
    // 热门聊天室
    fun getHotChatRoomList(){
        // Only the first page is requested, and no paging state is kept.
        val call = AppApiRepository.getRecommDataRoomForYou(1, 20, UserHelper.getAccessToken())
        call.enqueue(HotChatRoomCallback(this))
    }

    fun getLikePerson(){
        val call = AppApiRepository.getMyLivePersonList(1, 3)
        call.enqueue(LikePersonListCallback(this))
    }
}
