/*
 * Holds the followed-users list and several social counters; each request hands its response to a
 * dedicated callback constructed with this view model or a listener. Followed users are fetched by
 * page: loadFollowedDatas uses nextPageIndex and size, loadFollowedWithPageIndex fetches a chosen
 * page, and loadAllFollowedDatas asks for one large page. Following and unfollowing through
 * addFollow and deleteFollow(userId) record the new state in unfollowedIds on success, which
 * getIsFollow reads, and then reload page 1. The deleteFollow overloads that take a listener pass
 * success straight to the caller instead.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FriendData
import com.renranex.roar.entity.RedEnvelopesResult
import com.renranex.roar.entity.UserIMExtraInfo
import com.renranex.roar.fragment.FollowFragment
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.result.DynamicInteractUnreadInfoListResult
import com.renranex.roar.result.MeetingSayHiPersonListResult
import com.renranex.roar.result.MeetingSayHiUnReadListResult
import com.renranex.roar.ui.activity.MyAttentionDetailsActivity
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FollowVM : KotlinBaseViewModel() {
    var total: Long = 0

    var followedDatas: androidx.lifecycle.MutableLiveData<List<FriendData>> = androidx.lifecycle.MutableLiveData()
    var likeData: androidx.lifecycle.MutableLiveData<MeetingSayHiPersonListResult> = androidx.lifecycle.MutableLiveData()
    var followsData: androidx.lifecycle.MutableLiveData<MeetingSayHiUnReadListResult> = androidx.lifecycle.MutableLiveData()
    var dynamicInfoData: androidx.lifecycle.MutableLiveData<DynamicInteractUnreadInfoListResult> = androidx.lifecycle.MutableLiveData()
    var extraUserInfo: androidx.lifecycle.MutableLiveData<Map<String, UserIMExtraInfo>> = androidx.lifecycle.MutableLiveData()
    var onlineFriends: androidx.lifecycle.MutableLiveData<List<FriendData>> = androidx.lifecycle.MutableLiveData()
    var moreFollowedDatas: androidx.lifecycle.MutableLiveData<List<FriendData>> = androidx.lifecycle.MutableLiveData()

    var mRedEnvelopesResult:androidx.lifecycle.MutableLiveData<RedEnvelopesResult> = androidx.lifecycle.MutableLiveData()

    /**
     * Page requested by loadFollowedDatas and loadMoreFollowedWithPageIndex, starting at 1;
     * nothing in this class advances it.
     */
    var nextPageIndex:Int = 1
    /**
     * Page size for every paged followed-list request except loadAllFollowedDatas, which asks for
     * 1000.
     */
    var size: Int = 30

    var totalSuccess:androidx.lifecycle.MutableLiveData<Boolean> = androidx.lifecycle.MutableLiveData()

   fun loadAllFollowedDatas(){
       // One request for page 1 with 1000 entries, so followed users past the first 1000 are not
       // included.
       AppApiRepository.getMyFollowed(1,1000).enqueue(AllFollowedListCallback(this))
   }

    /**
     * 获取我关注的人
     */
    fun loadFollowedDatas(){
        AppApiRepository.getMyFollowed(nextPageIndex,size).enqueue(FollowedPageCallback(this))
    }

    /**
     * 按页码获取我关注的人
     */
    fun loadFollowedWithPageIndex(pageIndex:Int){
         // Its response goes to FollowedTotalCallback, not FollowedPageCallback, so this path and
         // loadFollowedDatas feed different handlers.
         AppApiRepository.getMyFollowed(pageIndex,size).enqueue(FollowedTotalCallback(this))
    }

    /**
     * 取消关注
     */
    fun deleteFollow(userId: Int, listener: FollowFragment.OnOperSuccessListener) {
        AppApiRepository.deleteFollow(userId).enqueue(FollowListUnfollowCallback(listener))
    }

    fun deleteFollow(userId: Int, listener: MyAttentionDetailsActivity.OnOperSuccessListener) {
        AppApiRepository.deleteFollow(userId).enqueue(MyAttentionOperCallback(listener))
    }

    /** Ids unfollowed from the followed list; their rows offer the follow button again. */
    private val unfollowedIds = mutableSetOf<Int>()

    /** A user in the followed list counts as followed until deleteFollow removes them. */
    fun getIsFollow(userId: Int): Boolean = userId !in unfollowedIds

    fun addFollow(userId: Int) {
        AppApiRepository.addFollow(userId).enqueue(FollowOperCallback(followStateListener(userId, true)))
    }

    /**
     * Uses the same callback class as the listener overload above, but with a listener built here
     * that updates unfollowedIds.
     */
    fun deleteFollow(userId: Int) {
        AppApiRepository.deleteFollow(userId).enqueue(FollowListUnfollowCallback(followStateListener(userId, false)))
    }

    /** On success records the new state and reloads the list from page 1. */
    private fun followStateListener(userId: Int, followed: Boolean) = object : FollowFragment.OnOperSuccessListener {
        override fun onOperSuccess() {
            // Example: deleteFollow(7) succeeds, so 7 joins unfollowedIds and getIsFollow(7) turns
            // false; a later successful addFollow(7) removes it and getIsFollow(7) is true again.
            if (followed) unfollowedIds.remove(userId) else unfollowedIds.add(userId)
            // The reload always starts from page 1, whatever nextPageIndex holds.
            loadFollowedWithPageIndex(1)
        }
    }

    /** Loads page nextPageIndex; pages after the first arrive in moreFollowedDatas. */
    fun loadMoreFollowedWithPageIndex() {
        loadFollowedDatas()
    }

    /**
     * 获取我的点赞
     */
    fun getMyLike(){
        // Only the first 20 entries of page 1 are requested.
        AppApiRepository.getMyLivePersonList(1,20).enqueue(LikeCallback(this))
    }

    /**
     * 获取相遇总数和新的
     */
    fun getFollows(){
        AppApiRepository.meetingSayHiUnReadTotal().enqueue(FollowsCallback(this))
    }


    /**
     * 获取动态互动消息数量
     */
    fun getDynamicInteractUnReadInfo(){
        AppApiRepository.getDynamicInteractUnReadInfo().enqueue(DynamicInfoCallback(this))
    }



    fun loadOnLineNew(){
        AppApiRepository.getOnlineFriends().enqueue(OnlineFriendsCallback(this))
        // The CP user-id list is requested twice, each response going to a different saving
        // callback.
        AppApiRepository.requestCPUserIDS().enqueue(CpIdsSaveCallback())
        AppApiRepository.requestCPUserIDS().enqueue(CpIdsSaveFallbackCallback())
    }

    /**
     * 获得用户的扩展信息
     */
    fun requestIMExtraUserInfoByIDS(ids: String) {
        AppApiRepository.requestIMExtraUserInfoByIDS(ids)
            .enqueue(ExtraUserInfoCallback(this))
    }

}
