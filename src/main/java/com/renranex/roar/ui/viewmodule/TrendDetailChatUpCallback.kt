package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.ChatUpResult

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

internal class TrendDetailChatUpCallback constructor(private val trendDetailModule: TrendDetailViewModule,
                                           private val userId: Int) : RoarCallback<ChatUpResult>() {

    override fun onResponse(call: Call<ChatUpResult>, response: Response<ChatUpResult>) {
        super.onResponse(call, response)
        // Tags the result with the requested user so observers can match it. A null body is
        // published as null.
        response.body()?.userId = userId
        trendDetailModule.chatUpResult.value = response.body()
    }
}
