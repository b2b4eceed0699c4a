/*
 * Drives the user-recommendation list and follow actions. Each public method issues a
 * UserRepository request with the current access token and hands the reply to a callback, which
 * for most requests receives this module. Automatic first-page loads are throttled by
 * freshCurrTime plus timeInterval. Next-page loads fall back to reloading page 1 once that
 * interval has passed. convert maps a result's items into Spot entries.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FollowState
import com.renranex.roar.entity.Spot
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.CDDataResult
import com.renranex.roar.result.UserMeetingListResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper

class RDMeetingModule : KotlinBaseViewModel() {

    var addFollowLiveDataState = MutableLiveData<FollowState>()
    var userSpotListLiveData = MutableLiveData<List<Spot>>()
    var refreshSpotListLiveData = MutableLiveData<List<Spot>>()
    var cdStateLiveData = MutableLiveData<CDDataResult?>()
    /**
     * Nothing here updates it. While it stays 0, freshCurrTime+timeInterval is 600000, and every
     * time check passes.
     */
    var freshCurrTime = 0L
    /**
     * Ten minutes in milliseconds (10*60*1000 = 600000). Example: with freshCurrTime at 1,000,000,
     * throttled loads go ahead from 1,600,000 on.
     */
    var timeInterval = 10 * 60 * 1000
    /**
     * Page requested by loadNextPageUserMeetingDatas inside the interval; nothing here advances
     * it.
     */
    var nextPage = 1
    val pageSize = 10

    /**
     *  获取关注用户列表
     */
    internal fun getFollowUesrList() {
        // Fetches page 1 with a page size of 1000 in one call; FansListCallback is given no
        // reference to this module.
        UserRepository.Companion.instance.getFollowUserList(UserHelper.getAccessToken(), 1, 1000)
            .enqueue(
                FansListCallback()
            )
    }


    /**
     * 关注/取消关注用户
     */
    fun addFollowUser(follow: Boolean, userId: Int) {
        // true calls addFollowUser and false calls addUnFollowUser. userId is sent as a string and
        // also handed to the callback.
        if (follow) {
            UserRepository.Companion.instance.addFollowUser(userId.toString(),
                UserHelper.getAccessToken())
                .enqueue(
                    FollowUserCallback(this, userId)
                )
        } else {

            UserRepository.Companion.instance.addUnFollowUser(userId.toString(),
                UserHelper.getAccessToken())
                .enqueue(
                    UnfollowCallback(this, userId)
                )
        }
    }

    override fun resetState() {
        super.resetState()

    }

    /**
     * Returns null when items is null. Each item must have a non-empty officialPicUrls, or
     * indexing [0] throws. location is "province-city", and a null birthday becomes "".
     */
    fun convert(result: UserMeetingListResult) = result.items?.map {
        // chat_room_id and roomPic both read onlineInfo.getmOnlineRoom(), so every item needs
        // onlineInfo and its room present, as well as an address.
        Spot(
            location = (it).address.province.orEmpty() + "-" + (it).address.city.orEmpty(),
            age = it.age,
            picUrl = it.avatar,
            userid = (it).id,
            chat_room_id = (it).onlineInfo.getmOnlineRoom().roomId,
            nickName = (it).nickname,
            sex = (it).sex,
            photoUrl = it.officialPicUrls[0],
            online_status = ( it).onlineInfo.online_status,
            audioUrl = (it).voice_url,
            follow = (it).isFollow,
            roomPic = (it).onlineInfo.getmOnlineRoom().cover,
            years = (it).birthday ?: ""
        )
    }?.toMutableList()


    /**
     * 获取用户推荐列表(自动刷新)
     */
    fun loadFristPageMeetingDatas() {

        // While less than timeInterval has passed since freshCurrTime, no request is made and no
        // LiveData changes.
        if(System.currentTimeMillis()>=freshCurrTime+timeInterval) {
            LogUtils.i("xxxx", "loadFristPageMeetingDatas() nextPage = 1")
            UserRepository.Companion.instance.getUserMeetingListResult(1,
                pageSize,
                UserHelper.getAccessToken())
                .enqueue(
                    MeetingListCallback(this)
                )
        }
    }

    /**
     * 获取用户推荐列表(手动刷新)
     */
    fun loadFristPageMeetingDatasManual() {

        LogUtils.i("xxxx", "loadFristPageMeetingDatas() nextPage = 1")
        // Unlike the automatic version, this never checks the interval and uses
        // UserMeetingListCallback instead of MeetingListCallback.
        UserRepository.Companion.instance.getUserMeetingListResult(1,
            pageSize,
            UserHelper.getAccessToken())
            .enqueue(
                UserMeetingListCallback(this)
            )
    }


    /**
     * 加载下一页用户推荐，刷新间隔已过时重新加载第一页
     */
    fun loadNextPageUserMeetingDatas(){
        // Once the interval has passed, page 1 is reloaded through
        // UserMeetingIntervalReloadCallback instead of fetching nextPage, although the log still
        // prints nextPage.
        if(System.currentTimeMillis()>=freshCurrTime+timeInterval) {
            LogUtils.i("xxxx", "loadNextPageUserMeetingDatas() nextPage = $nextPage")
            UserRepository.Companion.instance.getUserMeetingListResult(1,
                pageSize,
                UserHelper.getAccessToken())
                .enqueue(
                    UserMeetingIntervalReloadCallback(this)
                )


        }else{
            LogUtils.i("xxxx", "loadNextPageUserMeetingDatas() nextPage = $nextPage")
            // Within the interval, nextPage is requested and UserMeetingRefreshCallback handles
            // the reply.
            UserRepository.Companion.instance.getUserMeetingListResult(nextPage,
                pageSize,
                UserHelper.getAccessToken())
                .enqueue(
                    UserMeetingRefreshCallback(this)
                )
        }
    }
}
