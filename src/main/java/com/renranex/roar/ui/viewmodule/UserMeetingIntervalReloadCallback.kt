package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserMeetingListResult
import unnamed.RoarCallback

class UserMeetingIntervalReloadCallback(private val meetingModule: RDMeetingModule) : RoarCallback<UserMeetingListResult>() {
    override fun onSuccess(result: UserMeetingListResult) {
        super.onSuccess(result)
        meetingModule.freshCurrTime = System.currentTimeMillis()
        // Wraps back to page 1 after the last page. For example, page 2 of 3 gives 3, and page 3
        // of 3 gives 1.
        meetingModule.nextPage = if (result.page < result.total_page) result.page + 1 else 1
        var spots = meetingModule.convert(result)
        if (null != spots) {
            meetingModule.userSpotListLiveData.value = spots
        }

        // Set even when convert returns null, so the cd state always follows the latest response.
        meetingModule.cdStateLiveData.value = result.cd_data
    }
}
