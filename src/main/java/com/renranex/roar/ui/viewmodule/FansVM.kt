/*
 * Requests pages of the user's fans from AppApiRepository and follows or unfollows users. Each
 * call enqueues its request and returns at once, so every reply arrives later through a callback
 * object. Page loads pass this view model to their callbacks, which gives them access to its
 * public total, datas, moreDatas, nextPageIndex and totalSuccess fields. Follow and unfollow calls
 * pass only the caller's listener, so the reply never goes through this view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FriendData
import com.renranex.roar.fragment.FansFragment
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.activity.MyFansDetailsActivity
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class FansVM: KotlinBaseViewModel() {
    var total: Long = 0

    var datas: MutableLiveData<List<FriendData>> = MutableLiveData()
    var moreDatas: MutableLiveData<List<FriendData>> = MutableLiveData()
    /**
     * The page that loadNextDatas requests; it starts at 1 and this class never advances it.
     */
    var nextPageIndex:Int = 1
    /**
     * Page size used by every fans request here.
     */
    var size:Int = 30
    var totalSuccess:MutableLiveData<Boolean> = MutableLiveData()

    fun loadDatas(){
        // Always requests page 1, whatever nextPageIndex holds.
        AppApiRepository.getMyFans(1,size).enqueue(FollowedFirstPageCallback(this))
    }

    fun loadFollowedWithPageIndex(pageIndex:Int) {

        // The caller chooses the page, and the reply goes to a different callback class than
        // loadDatas uses.
        AppApiRepository.getMyFans(pageIndex,size).enqueue(FollowedNextPageCallback(this))

    }

    fun loadNextDatas(){
        AppApiRepository.getMyFans(nextPageIndex,size).enqueue(FansFollowedCallback(this))
    }

    /**
     * 关注好友和取消关注好友
     */
    fun addFollow(targetId: Int, listener: FansFragment.OperSuccessListener) {

        // The two addFollow overloads differ only in listener type, and each wraps its listener in
        // its own callback class.
        AppApiRepository.addFollow(targetId).enqueue(FansOperCallback(listener))
    }

    fun deleteFollow(targetId: Int, listener: FansFragment.OperSuccessListener) {
        AppApiRepository.deleteFollow(targetId).enqueue(FansUnfollowCallback(listener))
    }

    /**
     * 关注好友和取消关注好友
     */
    fun addFollow(targetId: Int, listener: MyFansDetailsActivity.OperSuccessCallback) {

        AppApiRepository.addFollow(targetId).enqueue(MyFansOperCallback(listener))
    }

    fun deleteFollow(targetId: Int, listener: MyFansDetailsActivity.OperSuccessCallback) {
        AppApiRepository.deleteFollow(targetId).enqueue(MyFansUnfollowCallback(listener))
    }
}
