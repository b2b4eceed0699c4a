package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.utils.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FlintCallback(private val viewModule:RecomViewModule,private val fromRefresh:Boolean):Callback<FlintPublicResult> {
    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {
        LogUtils.e("tag",t.message)
    }

    /**
     * Non-success responses are ignored. The stored result is what gets pushed to flintData.
     */
    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        if (response.isSuccessful){
            viewModule.flintPublicResult = response.body()
            viewModule.flintData.value = viewModule.flintPublicResult
            // Only a non-refresh load chains into the official room list, passing signRoomId from
            // this response, which may be null.
            if (!fromRefresh)
                viewModule.getOfficialRoomListTestOnRefresh(response.body()?.signRoomId)
        }
    }

}
