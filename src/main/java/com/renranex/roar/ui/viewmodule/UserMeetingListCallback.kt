/*
 * Records the refresh time and the next page on RDMeetingModule, then publishes the converted
 * items. If the conversion returns null, the LiveData keeps its old value.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserMeetingListResult
import unnamed.RoarCallback

class UserMeetingListCallback(private val meetingModule: RDMeetingModule) : RoarCallback<UserMeetingListResult>() {
    override fun onSuccess(result: UserMeetingListResult) {
        super.onSuccess(result)
        meetingModule.freshCurrTime = System.currentTimeMillis()
        // Page 1 of 3 gives 2, and page 3 of 3 wraps back to 1.
        meetingModule.nextPage = if (result.page < result.total_page) result.page + 1 else 1
        val items =meetingModule.convert(result)
        if(items != null){
            meetingModule.refreshSpotListLiveData.value = items
        }
    }
}
