/*
 * Requests the user's followed list with the fixed arguments 1 and 1000 and passes this view model
 * to the callback; followedDatas is not written here.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.FriendData
import com.renranex.roar.network.repository.AppApiRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel

class RoomOnlineVM : KotlinBaseViewModel(){
    var followedDatas = MutableLiveData<List<FriendData>>()
    fun loadFollowedDatas() {
        AppApiRepository.getMyFollowed(1, 1000)
            .enqueue(RoomOnlineFollowedListCallback(this))
    }
}
