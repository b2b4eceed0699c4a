/*
 * Handles the reply to a VIP-card request for a VipCardViewModel. When HTTP succeeds, the body is
 * present and its code is 0, it sets backVipCardSuccess to true and sends a manual room-info
 * refresh through ObserverCenter. Any other reply leaves the view model unchanged here.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.BaseResult

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class VipCardCallback(private val viewModel: VipCardViewModel) : RoarCallback<BaseResult>(){
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        // Runs RoarCallback's own handling first, before any view-model update.
        super.onResponse(call, response)
        if (response.isSuccessful){
            val result = response.body()
            if (result != null){
                // Only code 0 counts as success. Other codes, a null body or a non-2xx status are
                // not reported to the view model.
                if (result.code == 0){
                    // setValue requires the main thread, which holds because Retrofit on Android
                    // delivers onResponse there by default.
                    viewModel.backVipCardSuccess.value = true
                    ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MANUAL_REFRESH_ROOM_INFO)
                }
            }
        }
    }
}
