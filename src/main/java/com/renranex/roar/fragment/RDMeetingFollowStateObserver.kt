/*
 * Forwards each FollowState to the meeting fragment's adapter, passing its follow flag and userid
 * to notifyAddFollowedState.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.entity.FollowState

internal class RDMeetingFollowStateObserver(private val fragment: RDMeetingFragment) : Observer<FollowState> {
    override fun onChanged(t: FollowState) {
        fragment.adapter.notifyAddFollowedState(t.follow, t.userid)
    }
}
