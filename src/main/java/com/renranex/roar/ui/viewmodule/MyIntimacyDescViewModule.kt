/*
 * Reads and changes the current user's relation ("intimacy") data: custom intimacy text, custom
 * nicknames, relation visibility and the relation list. Each call is enqueued with the access
 * token from UserHelper. Most callbacks get this view model and report through its LiveData. The
 * two custom-info getters pass only targetId, so their results do not come back through this
 * class's fields.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.BaseListResult
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.RelationUserItem
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class MyIntimacyDescViewModule : KotlinBaseViewModel() {

    var operRelationUser = MutableLiveData<Boolean>()

    /**
     * Lazy, so UserHelper is read on first use and the value is kept for this view model's
     * lifetime.
     */
    val userId: Int by lazy { UserHelper.getUserId() }
    /**
     * Not read or written by any method here.
     */
    var roomid: Int = 0
    var mIntimacyMutableLiveData: MutableLiveData<BaseListResult<RelationUserItem>> = MutableLiveData()
    val mUserPageMutableLiveData: MutableLiveData<BaseListResult<RelationUserItem>> = MutableLiveData()

    fun getCustomIntimacyInfo(targetId: Int, lastId: Int) {
        // lastId works as a cursor, and each page asks for 16 entries.
        UserRepository.instance.getCustomIntimacyInfo(UserHelper.getAccessToken(), targetId, lastId, 16).enqueue(MyIntimacyDescCustomIntimacyCallback(targetId))
    }

    fun getCustomNicknameInfo(targetId: Int) {
        UserRepository.instance.getCustomNicknameInfo(UserHelper.getAccessToken(), targetId).enqueue(MyIntimacyDescCustomNickNameCallback(targetId))
    }

    fun refreshIntimacy() {
        // Sends the same request as loadUserPage; only the callback differs, so the two methods
        // feed different consumers.
        UserRepository.instance.getRelationList(userId.toString(), UserHelper.getAccessToken()).enqueue(IntimacyListCallback(this))
    }

    fun settingCustomIntimacy(targetId: Int, newIntimacyInfo: String?) {
        UserRepository.instance.settingCustomIntimacy(UserHelper.getAccessToken(), targetId, newIntimacyInfo)
                .enqueue(IntimacyDescCallback(this))
    }

    fun settingCustomNickname(targetId: Int, newNicknameInfo: String?) {
        UserRepository.instance.settingCustomNickname(UserHelper.getAccessToken(), targetId, newNicknameInfo)
                .enqueue(MyIntimacyDescNicknameSetCallback(this))
    }

    fun showIntimacyUser(targetId: Int, show: Boolean) {
        UserRepository.instance.showRelationUser(targetId, show, UserHelper.getAccessToken()).enqueue(RelationCallback(this))
    }

    fun loadUserPage() {
        // Shares the request with refreshIntimacy, but IntimacyUserPageCallback handles the reply.
        UserRepository.instance.getRelationList(userId.toString(), UserHelper.getAccessToken()).enqueue(IntimacyUserPageCallback(this))
    }

}
