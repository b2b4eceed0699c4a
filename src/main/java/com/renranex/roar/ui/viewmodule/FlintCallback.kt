package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FlintPublicResult
import com.renranex.roar.utils.LogUtils
import com.renranex.roar.utils.UserHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.TopListCache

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
            // A non-refresh load chains into the official room list, passing signRoomId from this
            // response, which may be null; a load with cache starts from the preloaded top list
            // (TopListCache), and fetches the list when none is held. As with a top-3 push, the
            // login flag and the cached list are cleared once it is used.
            if (!fromRefresh) {
                viewModule.getOfficialRoomListTestOnRefresh(response.body()?.signRoomId)
            } else {
                viewModule.getOfficialRoomListTest(response.body()?.signRoomId, TopListCache.topListCache)
                UserHelper.setLogin(false)
                TopListCache.topListCache = ""
            }
        }
    }

}
