/*
 * Loads the current user's chat red-packet profit and leaves the reply to a callback built with
 * this view model.
 */
package com.renranex.roar.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import com.renranex.roar.network.repository.UserRepository
import com.renranex.roar.result.ChatRedPacketProfitResult
import com.renranex.roar.ui.base.viewmodel.KotlinBaseViewModel
import com.renranex.roar.utils.UserHelper

class MyChatProfitVM : KotlinBaseViewModel() {

    var chatRedPacketProfitLiveData = MutableLiveData<ChatRedPacketProfitResult>()

    fun loadData() {
        UserRepository.instance.getChatRedPacketProfitResult(UserHelper.getAccessToken()).enqueue(ChatRedPacketProfitCallback(this@MyChatProfitVM))
    }

}
