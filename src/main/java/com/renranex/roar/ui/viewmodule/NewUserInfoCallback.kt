/*
 * Puts the UserCallInfoBean from a successful response with a body into
 * MakeFriendModule.newUserInfo.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.UserCallInfoBean

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

internal class NewUserInfoCallback(private val makeFriendModule: MakeFriendModule) : RoarCallback<UserCallInfoBean>() {

    override fun onResponse(call: Call<UserCallInfoBean>, response: Response<UserCallInfoBean>) {
        super.onResponse(call, response)
        // An error status or a null body leaves newUserInfo unchanged.
        if (response?.isSuccessful == true && response?.body() != null) {
            makeFriendModule.newUserInfo.value = response.body()
        }
    }
}
