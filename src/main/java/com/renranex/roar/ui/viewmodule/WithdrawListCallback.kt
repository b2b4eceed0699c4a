/*
 * Stores the withdraw list on the view model and sets getSuccess to true only when the HTTP call
 * succeeded and the body's code is 0. Any other response sets it to false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.WithdrawListResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class WithdrawListCallback(val viewModel: WithDrawListVM) : RoarCallback<WithdrawListResult>() {
    override fun onResponse(call: Call<WithdrawListResult>, response: Response<WithdrawListResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body()?.code == 0) {
            viewModel.datas = response.body()?.dataList!!
            viewModel.getSuccess.value = true
        } else {
            viewModel.getSuccess.value = false
        }
    }
}
