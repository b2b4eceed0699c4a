/*
 * Publishes the join status body to the module only for a 2xx response with a body; otherwise
 * joinStatus keeps its previous value.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

internal class FamilyInviteStatusCallback(private val module: FamilyInviteFriendViewModule): RoarCallback<BaseResult>(){
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        if (response.isSuccessful && response.body()!=null){
            module.joinStatus.value = response.body()
        }
    }
}
