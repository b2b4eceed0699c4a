/*
 * On success, records the refresh time and sets the next page. It then publishes the converted
 * list when that list is not null, and publishes the cd state.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserMeetingListResult
import unnamed.RoarCallback

class MeetingListCallback(private val meetingModule: RDMeetingModule) : RoarCallback<UserMeetingListResult>() {
    override fun onSuccess(t: UserMeetingListResult) {
        super.onSuccess(t)
        meetingModule.freshCurrTime = System.currentTimeMillis()
        // Wraps back to page 1 after the last page: page 3 of 5 gives 4, and page 5 of 5 gives 1.
        val next = if (t.page < t.total_page) t.page + 1 else 1
        meetingModule.nextPage = next

        val realSpotList = meetingModule.convert(t)
        realSpotList?.let {
            meetingModule.refreshSpotListLiveData.value = realSpotList
        }

        meetingModule.cdStateLiveData.value = t.cd_data
    }
}
