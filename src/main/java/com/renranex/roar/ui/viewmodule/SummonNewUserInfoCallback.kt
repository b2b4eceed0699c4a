/*
 * Posts the user call-info body to SummonViewModule.newUserInfo only when the HTTP status succeeds
 * and a body is present, so no null is posted from here.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.UserCallInfoBean
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 *   召集令用户信息
 */
class SummonNewUserInfoCallback constructor(val viewModule: SummonViewModule) :
    RoarCallback<UserCallInfoBean>() {

    override fun onResponse(
        call: Call<UserCallInfoBean>,
        response: Response<UserCallInfoBean>
    ) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body() != null) {
            viewModule.newUserInfo.value = response.body()
        }
    }
}
