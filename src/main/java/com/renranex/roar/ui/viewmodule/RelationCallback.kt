/*
 * Sets operRelationUser to true only when the HTTP response succeeds and its body code is 0. A
 * successful response with a null body makes the !! throw a NullPointerException.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class RelationCallback(val viewModule: MyIntimacyDescViewModule) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if(response.isSuccessful && response.body()!!.code == 0) {
            viewModule.operRelationUser.value = true
        }
    }
}
