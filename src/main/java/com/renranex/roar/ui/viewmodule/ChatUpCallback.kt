/*
 * Handles the reply to a chat-up request. It writes the target userId onto the returned
 * ChatUpResult and publishes that result through the dynamic module's chatUpResult LiveData.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.ChatUpResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class ChatUpCallback(private val dynamicModule: DynamicModule, private val userId: Int) : RoarCallback<ChatUpResult>() {
    override fun onResponse(call: Call<ChatUpResult>, response: Response<ChatUpResult>) {
        super.onResponse(call, response)
        response.body()?.let {
            it.userId = userId
        }
        // A reply without a body is still published, so observers must expect a null value.
        dynamicModule.chatUpResult.value = response.body()
    }
}
