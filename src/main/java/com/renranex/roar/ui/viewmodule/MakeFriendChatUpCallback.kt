package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.ChatUpResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class MakeFriendChatUpCallback(private val makeFriendModule: MakeFriendModule, private val userId: Int) :
    RoarCallback<ChatUpResult>() {
    override fun onResponse(call: Call<ChatUpResult>, response: Response<ChatUpResult>) {
        super.onResponse(call, response)
        // Stamps the requested userId on the body; a null body is still posted.
        response.body()?.userId = userId
        makeFriendModule.chatUpResult.value = response.body()
    }
}
