/*
 * Passes the invite detail body to the module's inviteDetailResult on every response without a
 * status check, so a non-2xx reply publishes the null body Retrofit gives.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.FamilyInviteDetailResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

internal class FamilyInviteDetailCallback(private val module: FamilyInviteFriendViewModule): RoarCallback<FamilyInviteDetailResult>() {
    override fun onResponse(call: Call<FamilyInviteDetailResult>, response: Response<FamilyInviteDetailResult>) {
        super.onResponse(call, response)
        module.inviteDetailResult.value = response.body()
    }

}
