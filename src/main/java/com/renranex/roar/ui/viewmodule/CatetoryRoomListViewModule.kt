/*
 * Loads room lists and the tab menu for one room category. Party and single-streamer types use the
 * category endpoint with CategoryRoomListCallback. The mic-friend type uses a separate endpoint
 * with RecommRoomListCallback. loadDatas always starts at page 1, while loadMoreDatas reads
 * nextPageIndex, which nothing in this class changes.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.TabData
import com.renranex.roar.fragment.CategoryRoomListFragment
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.RecommRoomForYouListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class CatetoryRoomListViewModule : KotlinBaseViewModel() {
    private val viewModuleTag = "RecomViewModule"
    var roomListLiveData = MutableLiveData<RecommRoomForYouListResult>()
    var moreRoomListLiveData = MutableLiveData<RecommRoomForYouListResult>()
    var tabList = MutableLiveData<List<TabData>>()
    var nextPageIndex = 1
    var lastRefreshTime = 0L
    var recommForYouResult: RecommRoomForYouListResult? = null
    /**
     * Sent with every room-list request, and empty unless set.
     */
    var menuId = ""
    fun getCategoryRoomList(type: String, curPage: Int, pageSize: Int) {
        if (type == CategoryRoomListFragment.MANY_PEOPLE_TYPE || type == CategoryRoomListFragment.SINGLE_PEOPLE_TYPE) {
            val call = AppApiRepository.getCategoryRoomList(curPage, pageSize, type, null, UserHelper.getAccessToken(),menuId)
            call.enqueue(CategoryRoomListCallback(this, curPage,type))
        } else if (type == CategoryRoomListFragment.MIC_MAKE_FRIEND) {
            // This branch always asks for 40 items and ignores pageSize. Any unmatched type sends
            // no request at all.
            val callMicMakeFriend = AppApiRepository.getLianMaiJiaoYouRoomList(curPage, 40, false, UserHelper.getAccessToken(),menuId)
            callMicMakeFriend.enqueue(RecommRoomListCallback(this, curPage))
        }
    }

    fun getMenuList(type: String) {
        // Maps the type to the tag sent to the menu endpoint. An unknown type sends an empty tag.
        val tag = when(type){
            CategoryRoomListFragment.MANY_PEOPLE_TYPE -> "多人派对"
            CategoryRoomListFragment.SINGLE_PEOPLE_TYPE -> "个人直播"
            CategoryRoomListFragment.MIC_MAKE_FRIEND -> "连麦交友"
            else ->""
        }
        // Without an access token, no menu request is made.
        UserHelper.getAccessToken()?.let {
            val call = AppApiRepository.getMenuList(tag, it)
            call.enqueue(HomeTabCallback(this,tag))
        }
    }


    fun loadDatas(type: String) {
        getCategoryRoomList(type, 1, 40)
    }

    fun loadMoreDatas(type: String) {
        getCategoryRoomList(type, nextPageIndex, 40)
    }
}
