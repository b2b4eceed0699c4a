/*
 * Backs the user and room search screen. Search replies arrive through callbacks that write into
 * the LiveData fields below. followUser and unfollowUser read the current user search result, so a
 * user search must finish before they can act. Follow changes are then broadcast through
 * ObserverCenter via followChanged.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.control.observer.IssueKey
import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FriendData
import com.renranex.roar.fragment.FollowFragment
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.SearchRoomResult
import com.renranex.roar.result.SearchUserResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class SearchUserVM : KotlinBaseViewModel() {
    /**
     * Holds the latest user search result. followUser and unfollowUser look up positions in its
     * userList.
     */
    var userListLiveData = MutableLiveData<SearchUserResult>()
    var followedDatas = MutableLiveData<List<FriendData>>()
    var roomListLiveData = MutableLiveData<SearchRoomResult>()

    //关注好友
    fun addFollow(userId: Int, listener: FollowFragment.OnOperSuccessListener) {
        // The reply goes to FollowOperCallback, which receives the caller's listener.
        AppApiRepository.addFollow(userId).enqueue(FollowOperCallback(listener))
    }
    //取消关注
    fun deleteFollow(userId: Int, listener: FollowFragment.OnOperSuccessListener) {
        // Unfollow uses its own SearchUserUnfollowCallback rather than FollowOperCallback.
        AppApiRepository.deleteFollow(userId).enqueue(SearchUserUnfollowCallback(listener))
    }

    fun loadFollowedDatas() {
        // Asks for the first page with a size of 1000, so the whole followed list arrives in a
        // single request.
        AppApiRepository.getMyFollowed(1, 1000).enqueue(SearchFollowedCallback(this))
    }

    /**
     * 不分页，只取第一页的100条
     * @param keyword
     * @param type     room user
     */
    fun searchContent(keyword: String?, type: String) {
        // A null keyword sends nothing. Any type other than "user" or "room" also sends nothing.
        if (keyword != null) {
            if (type == "user") {
                UserRepository.searchUser(keyword, 1, 100, UserHelper.getAccessToken())
                        .enqueue(SearchUserCallback(this,type,keyword))
            } else if (type == "room") {
                UserRepository.searchRoom(keyword, 1, 100, UserHelper.getAccessToken())
                        .enqueue(SearchRoomCallback(this,type,keyword))

            }
        }
    }

    /** Follows the user at position in the last user search result; past its end nothing happens. */
    fun followUser(position: Int) {
        // getOrNull returns null for a negative or too-large position. The elvis return also
        // covers the case where no search result is present yet.
        val user = userListLiveData.value?.userList?.getOrNull(position) ?: return
        addFollow(user.id, followChanged)
    }

    /**
     * Mirrors followUser. With no result, or a position out of range, it returns without sending a
     * request.
     */
    fun unfollowUser(position: Int) {
        val user = userListLiveData.value?.userList?.getOrNull(position) ?: return
        deleteFollow(user.id, followChanged)
    }

    /** Tells other screens that a follow changed, as the follow list does. */
    private val followChanged = object : FollowFragment.OnOperSuccessListener {
        override fun onOperSuccess() {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ADD_UNFOLLOW_USER_SUCCESS, true)
        }
    }

    /**
     * Unlike searchContent, there is no type switch here. The reply goes to SearchUserDataCallback
     * along with the keyword, and a null keyword sends nothing.
     */
    fun searchData(keyword: String?) {
        if (keyword != null) {
            UserRepository.searchUserResult(keyword, 1, 100, false, UserHelper.getAccessToken())
                    .enqueue(SearchUserDataCallback(this, keyword))
        }
    }

}
