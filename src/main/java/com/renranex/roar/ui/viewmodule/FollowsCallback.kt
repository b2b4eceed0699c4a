/*
 * Delivers the unread say-hi list into FollowVM.followsData; the failure override only defers to
 * the base class.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MeetingSayHiUnReadListResult
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class FollowsCallback constructor(val viewModel: FollowVM) : RoarCallback<MeetingSayHiUnReadListResult>() {
    override fun onFailure(call: Call<MeetingSayHiUnReadListResult>, t: Throwable) {
        super.onFailure(call, t)
    }

    override fun onResponse(
        call: Call<MeetingSayHiUnReadListResult>,
        response: Response<MeetingSayHiUnReadListResult>
    ) {
        super.onResponse(call, response)
        // Only the HTTP status is checked, so a null body on a successful response is posted as
        // null.
        if (response.isSuccessful) {
            viewModel.followsData.value = response.body()
        }
    }
}
