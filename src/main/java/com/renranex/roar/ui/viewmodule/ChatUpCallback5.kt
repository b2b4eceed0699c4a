package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.ChatUpResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ChatUpCallback5(private val trendsViewModel: TrendsViewModel, private val userId: Int) : RoarCallback<ChatUpResult>() {
    override fun onResponse(call: Call<ChatUpResult>, response: Response<ChatUpResult>) {
        super.onResponse(call, response)
        // Tags the body with the requested user id; a missing body is still posted as null.
        response.body()?.apply {
            this.userId = this@ChatUpCallback5.userId
        }
        trendsViewModel.chatUpResult.value = response.body()
    }
}
