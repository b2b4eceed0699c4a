/*
 * Posts a successful chat red-packet profit result unchanged to chatRedPacketProfitLiveData of
 * MyChatProfitVM.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.ChatRedPacketProfitResult
import unnamed.RoarCallback

class ChatRedPacketProfitCallback(private val myChatProfitViewModel: MyChatProfitVM) :
    RoarCallback<ChatRedPacketProfitResult>() {
    override fun onSuccess(result: ChatRedPacketProfitResult) {
        super.onSuccess(result)
        myChatProfitViewModel.chatRedPacketProfitLiveData.value = result
    }

}
