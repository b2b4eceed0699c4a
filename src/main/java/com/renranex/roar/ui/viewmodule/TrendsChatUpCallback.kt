package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.ChatUpResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class TrendsChatUpCallback(private val trendsViewModel: TrendsViewModel, private val userId: Int) : RoarCallback<ChatUpResult>() {
    override fun onResponse(call: Call<ChatUpResult>, response: Response<ChatUpResult>) {
        super.onResponse(call, response)
        // Tags the body with the requested user id; a missing body is still posted as null.
        response.body()?.apply {
            this.userId = this@TrendsChatUpCallback.userId
        }
        trendsViewModel.chatUpResult.value = response.body()
    }
}
