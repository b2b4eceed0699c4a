package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class MyQzoneShowRelationCallback(private val viewModel: MyQzoneAboutViewModel) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // The flag is set true only for an HTTP success with body code 0; no false value is ever
        // posted.
        if (response.isSuccessful) {
            if (response.body()!!.code == 0) {
                viewModel.operRelationUser.value = true
            }
        }
    }
}
