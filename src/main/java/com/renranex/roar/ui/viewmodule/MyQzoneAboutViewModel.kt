/*
 * View model behind a user's personal page. Each public method sends one UserRepository request
 * with the current access token and enqueues a callback, most of them given this view model, so
 * replies come back through its LiveData fields. Page and gift loads read the userId and
 * nextPageIndex fields instead of taking arguments, so those fields must be set first. Setting an
 * intimacy value chains a page reload through QzoneUserPageRefreshCallback.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.result.GiftListResult
import com.renranex.roar.result.RoomVipCard
import com.renranex.roar.result.UserPageResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.network.repository.UserRepository

class MyQzoneAboutViewModel :KotlinBaseViewModel() {
    var userId :Int = 0
    var roomid :Int = 0

    val mUserPageMutableLiveData = MutableLiveData<UserPageResult>()
    var mIntimacyMutableLiveData = MutableLiveData<UserPageResult>()
    var backVipCardSuccess = MutableLiveData<Boolean>()
    var operRelationUser = MutableLiveData<Boolean>()
    var giftListLiveData = MutableLiveData<GiftListResult>()
    var moreGiftListLiveData = MutableLiveData<GiftListResult>()
    /**
     * Gift page to request next. loadDatas resets it to 1 and nothing in this class advances it,
     * so loadMoreDatas asks for whatever page it holds when called.
     */
    internal var nextPageIndex :Int = 1


    //设置亲密度
    fun settingCustomIntimacy(userId :Int,intimacy :String?){
        // The userId parameter shadows the field: the reload after a 2xx reply fetches the page
        // for the field's userId, not necessarily this one.
        UserRepository.settingCustomIntimacy(UserHelper.getAccessToken(),userId,intimacy).enqueue(QzoneUserPageRefreshCallback(this))
    }

    fun getCustomIntimacyInfo(userId: Int,scene:Int) {
        UserRepository.getCustomIntimacyInfo(UserHelper.getAccessToken(), userId,scene,16).enqueue(CustomIntimacyCallback(userId))
    }

    //设置亲密度显隐
    fun showIntimacyUser(userId :Int,isShow :Boolean){
        UserRepository.showRelationUser(userId,isShow,UserHelper.getAccessToken()).enqueue(MyQzoneShowRelationCallback(this))
    }

    //设置备注
    fun settingCustomNickname(userId :Int,name :String?){
        UserRepository.settingCustomNickname(UserHelper.getAccessToken(),userId,name).enqueue(UserPageRefreshCallback(this))
    }

    fun getCustomNicknameInfo(userId: Int) {
        UserRepository.getCustomNicknameInfo(UserHelper.getAccessToken(), userId).enqueue(CustomNickNameCallback(userId))
    }

    private fun getMyVipCards() {
        UserRepository.getFansList(1, 1000, UserHelper.getAccessToken()).enqueue(MyQzoneFansListCallback())
    }

    //返回贵宾卡
    fun backVipCard(card: RoomVipCard) {
        UserRepository.returnVipCard(card.getRoom_id(), card.getCardInfo().id, UserHelper.getAccessToken())
            .enqueue(BackVipCardCallback(this))
    }

    fun loadDatas(){
        nextPageIndex = 1
        loadGiftList(nextPageIndex,40)
    }

    fun loadGiftList(index :Int,pageSize :Int){
        // The callback gets the requested index, so each reply can be matched to the page it
        // answers; every call uses the userId field.
        UserRepository.getGiftList(index,pageSize,UserHelper.getAccessToken(),userId,true).enqueue(GiftListCallback(this,index))
    }

    fun loadMoreDatas(){
        loadGiftList(nextPageIndex,40)
    }


    //加载个人主页
    fun loadUserPage(){
        UserRepository.getUserPage(userId.toString(), UserHelper.getAccessToken()).enqueue(UserPageCallback(this))
    }

    //刷新亲密度
    fun refreshIntimacy(){
        // Same request as loadUserPage; only the callback handling the reply differs.
        UserRepository.getUserPage(userId.toString(), UserHelper.getAccessToken()).enqueue(MyQzoneIntimacyRefreshCallback(this))
    }

    override fun reset() {
        super.reset()
        // Only roomid is cleared; userId and nextPageIndex keep their values across reset.
        roomid = 0
    }
}
