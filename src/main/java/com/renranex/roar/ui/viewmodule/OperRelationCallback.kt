/*
 * After the base handling, sets TrendsViewModel.operRelationUser to true when HTTP succeeded and
 * the body code is 0. Otherwise nothing is posted, so this callback never sets it to false.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class OperRelationCallback (private val viewModel: TrendsViewModel) :RoarCallback<BaseResult>(){
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body()!!.code==0){
            viewModel.operRelationUser.value=true
        }
    }
}
