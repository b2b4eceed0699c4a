/*
 * Delivers the unread dynamic-interaction list into FollowVM.dynamicInfoData for its observers.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.DynamicInteractUnreadInfoListResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

/**
 *   消息列表数据
 */
class DynamicInfoCallback constructor(val viewModel: FollowVM) : RoarCallback<DynamicInteractUnreadInfoListResult>() {
    override fun onResponse(call: Call<DynamicInteractUnreadInfoListResult>, response: Response<DynamicInteractUnreadInfoListResult>) {
        super.onResponse(call, response)
        // Only the HTTP status is checked, so a successful response with a null body still posts
        // null to the LiveData.
        if (response.isSuccessful) {
            viewModel.dynamicInfoData.value = response.body()
        }
    }
}
