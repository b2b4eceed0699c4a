/*
 * Stores a successful reply with a body into SummonEditViewModel.userInfo after the base
 * RoarCallback handling; unsuccessful or empty responses leave the previous value untouched.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.UserCallInfoBean
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class UserCallInfoCallback internal constructor(private val viewModel: SummonEditViewModel) :
    RoarCallback<UserCallInfoBean>() {

    override fun onResponse(call: Call<UserCallInfoBean>, response: Response<UserCallInfoBean>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body() != null) {
            viewModel.userInfo.value = response.body()
        }
    }
}
