/*
 * Loads the user's VIP cards and returns a single card, sending UserHelper.accessToken with both
 * requests and handing the responses to VipCardListCallback and VipCardCallback along with this
 * view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.entity.VipCardResult
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.RoomVipCard
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class VipCardViewModel : KotlinBaseViewModel() {
    var mUserPageMutableLiveData = MutableLiveData<VipCardResult>()
    var backVipCardSuccess = MutableLiveData<Boolean>()
    var userId = 0
    /**
     * Identifies the card to return by its room_id and cardInfo.id.
     */
    fun backVipCard(card: RoomVipCard) {
        UserRepository.instance.returnVipCard(card.room_id, card.cardInfo.id, UserHelper.accessToken)
            .enqueue(VipCardCallback(this))
    }

    fun loadData() {
        UserRepository.instance.getVipCard(UserHelper.accessToken).enqueue(VipCardListCallback(this))
    }
}
