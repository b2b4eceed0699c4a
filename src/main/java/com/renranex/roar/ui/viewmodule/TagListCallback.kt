/*
 * Fills the view model's tag list from a public data response. It uses a plain Retrofit Callback
 * instead of RoarCallback and reaches the view model through the parent callback.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.FlintPublicResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class TagListCallback(private val parent: ModifyRoomInfoCallback) : Callback<FlintPublicResult> {

    override fun onResponse(call: Call<FlintPublicResult>, response: Response<FlintPublicResult>) {
        if (response.isSuccessful) {
            // Clearing first means a 2xx reply without tags leaves the list empty rather than
            // stale.
            parent.viewModel.tagLisg.clear()
            response.body()?.publicData?.tagLisg?.let {tagList->
                parent.viewModel.tagLisg.addAll(tagList)
            }
        }
        // Set on every HTTP response, including non-2xx, and also on a transport failure.
        parent.viewModel.getInfoSuccess.value = true
    }

    override fun onFailure(call: Call<FlintPublicResult>, t: Throwable) {
        parent.viewModel.getInfoSuccess.value = true
    }
}
