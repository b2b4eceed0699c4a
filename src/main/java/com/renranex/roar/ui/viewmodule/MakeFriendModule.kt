/*
 * Drives the make-friend screen: an escort list filtered by dimension, province and excluded ids,
 * a paged new-user list, chat-up requests and the user's call info. Each method enqueues a
 * repository call with a callback holding this model. currentIDimen and ids carry the filter from
 * getEscortList() to getMoreLis(), and nextPageIndex carries the new-user page.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.ChatUpResult
import com.renranex.roar.entity.EscortListResult
import com.renranex.roar.entity.LoveMatchData
import com.renranex.roar.entity.SameCityDimen
import com.renranex.roar.entity.UserCallInfoBean
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.network.repository.UserServiceRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class MakeFriendModule : KotlinBaseViewModel() {

    companion object {}

    private val logTag = "RecomViewModule"
    var escortListResult = MutableLiveData<EscortListResult>()
    var moreListResult = MutableLiveData<EscortListResult>()
    var currentIDimen = SameCityDimen.DIMEN1.name
    var ids = ""
    var isViewInitiated = MutableLiveData<Boolean>()
    var newUserInfo = MutableLiveData<UserCallInfoBean>()
    var userInfo = MutableLiveData<UserCallInfoBean>()
    var loveMatchData: LoveMatchData?=null

    /**
     * loadNewUserData resets it to 1 and loadMoreDatas reads it as is. Nothing in this class
     * increments it; the page index is handed to the callback.
     */
    internal var nextPageIndex = 1

    var newUserListLiveData = MutableLiveData<EscortListResult>()
    var newUserListMoreLiveData = MutableLiveData<EscortListResult>()
    var chatUpResult = MutableLiveData<ChatUpResult>()

    /**
     * 获取顶部筛选的用户列表
     */
    fun getEscortList() {

        // Resets the filter to DIMEN1 with no excluded ids, so getMoreLis afterwards repeats this
        // dimension until the state changes.
        currentIDimen = SameCityDimen.DIMEN1.name
        ids = ""
        getEscortList(currentIDimen,20)
    }

    private fun loadNewUserList(pageIndex:Int) {
        // A missing access token is sent as an empty string; page size is fixed at 20.
        val call = UserServiceRepository.getNewUserList(pageIndex,20,UserHelper.getAccessToken()?:"")
        call.enqueue(MakeFriendNewUserListCallback(this,pageIndex))
    }
    fun loadMoreDatas() {
        loadNewUserList(nextPageIndex)
    }
    fun loadNewUserData() {
        nextPageIndex = 1
        loadNewUserList(nextPageIndex)
    }

    fun getEscortList(dimen:String,limit:Int) {
        val address = UserHelper.getUserInfo()?.address
        // Province is empty when there is no user info or no address.
        val province = address?.province ?:""
        val jObj = JSONObject()
        // ids is sent in a JSON body as ne_ids; with ids empty the body is {"ne_ids":""}.
        jObj.put("ne_ids",ids)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jObj.toString())
        val call = UserServiceRepository.getEscortList(province,dimen,limit,requestBody,UserHelper.getAccessToken()?:"")
        call.enqueue(EscortListCallback(this))
    }

    fun getMoreLis() {
        getEscortList(currentIDimen,20)
    }

    fun chatUp(userId: Int){
        val call = UserServiceRepository.getEscortAccost(userId, false)
        call.enqueue(MakeFriendChatUpCallback(this,userId))
    }

    fun getNewUserCallInfo(){
        val call = UserRepository.getUserCallInfo(UserHelper.getAccessToken())
        call.enqueue(NewUserInfoCallback(this))
    }

    fun getUserCallInfo(){
        val call = UserRepository.getUserCallInfo(UserHelper.getAccessToken())
        call.enqueue(UserInfoCallback(this))
    }

}
