/*
 * Passes follow taps from SpotAdapter to the fragment's view model. A logged-in user flagged
 * isAdSuspiciousUser gets the real-name risk dialog instead, and no follow request is sent.
 */
package com.renranex.roar.fragment

import com.renranex.roar.ui.adapter.SpotAdapter
import com.renranex.roar.ui.dialog.RealNameRiskDialogHelper
import com.renranex.roar.utils.UserHelper

class RDMeetingFollowListener internal constructor(private val fragment: RDMeetingFragment) :
    SpotAdapter.OnAddFollowListener {

    override fun onAddFollowed(follow: Boolean, userId: Int) {
        if (UserHelper.getUserInfo() != null) {
            val userInfo = UserHelper.getUserInfo()!!
            if (userInfo.isAdSuspiciousUser) {
                val context = fragment.context
                if (context != null) {
                    RealNameRiskDialogHelper.showDialog(context, "")
                }
                return
            }
        }
        // When there is no user info, the follow request is still sent.
        fragment.viewModel.addFollowUser(follow, userId)
    }
}
