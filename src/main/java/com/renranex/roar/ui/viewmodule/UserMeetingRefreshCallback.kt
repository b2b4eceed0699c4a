/*
 * Applies a refreshed meeting page to RDMeetingModule: it records the refresh time, works out the
 * next page, and publishes the converted list and cd_data.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserMeetingListResult
import unnamed.RoarCallback

class UserMeetingRefreshCallback(private val meetingModule : RDMeetingModule): RoarCallback<UserMeetingListResult>()  {

    override fun onSuccess(result: UserMeetingListResult) {
        super.onSuccess(result)
        meetingModule.freshCurrTime = System.currentTimeMillis()
        // Wraps to 1 after the last page: page 2 of 3 gives 3, and page 3 of 3 gives 1.
        meetingModule.nextPage = if (result.page < result.total_page) result.page + 1 else 1
        var list = meetingModule.convert(result)
        // A null conversion keeps the previous list, but cdStateLiveData is still updated below.
        if (null != list) {
            meetingModule.userSpotListLiveData.value = list
        }

        meetingModule.cdStateLiveData.value = result.cd_data


    }
}
