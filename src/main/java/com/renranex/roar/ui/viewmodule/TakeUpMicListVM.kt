/*
 * View model for putting an online user on a mic seat. It requests the current room's online users
 * and sends seat invitations. Each request goes through the live room repository and is enqueued
 * with a callback that receives this view model, so results arrive asynchronously.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.OnlineUserInfo
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.UserHelper
import unnamed.SingleLiveEvent

class TakeUpMicListVM : KotlinBaseViewModel() {

    var listDatas = MutableLiveData<List<OnlineUserInfo>>()
    var closeFlag = SingleLiveEvent<Boolean>()

    fun loadDatas() {
        // The room ID is read from the shared room state at call time.
        LiveRoomRepository.getRoomUserOnline(RoomStateHolder.currRoomID.toString()).enqueue(OnlineUserListCallback(this))
    }

    fun takeUpUser(id: Int,seatNo:String) {
        LiveRoomRepository.inviteJoinMicWithSeatNo(RoomStateHolder.currRoomID.toString(),id.toString(),seatNo, UserHelper.getAccessToken()).enqueue(TakeUpMicCallback(this))
    }
}
