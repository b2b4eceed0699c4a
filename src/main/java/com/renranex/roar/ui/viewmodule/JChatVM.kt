/*
 * Chat-screen view model that exposes follow-relationship flags as LiveData. Its follow and
 * followed-list requests hand this view model, and the target user id where one is given, to their
 * callbacks.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.MainRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class JChatVM : KotlinBaseViewModel() {

    var isFollowed = MutableLiveData<Boolean>()
    var addFollowed =  MutableLiveData<Boolean>()
    var bBothMyFans =  MutableLiveData<Boolean>()

    var bBothMyFolw =  MutableLiveData<Boolean>()

    fun addFollow(userId : Int) {

        MainRepository.netService.addFollow(userId).enqueue(AddFollowedCallback(this))
    }

    fun getBothFans(userId :Int?) {

        // Both relationship checks fetch only page 1 with a size of 1000 followed users.
        MainRepository.netService.getMyFollowed(1, 1000).enqueue(FollowedListCallback(this,userId))
    }

    fun getIfFollowed(userId :Int?) {

        MainRepository.netService.getMyFollowed(1,1000).enqueue(FollowedCheckCallback(this,userId))
    }

    fun sendChat(userId: String) {

        // The chat send reply goes to a BaseResultCallback and does not touch this view model.
        MainRepository.netService.sendChat(userId).enqueue(BaseResultCallback())
    }
}
