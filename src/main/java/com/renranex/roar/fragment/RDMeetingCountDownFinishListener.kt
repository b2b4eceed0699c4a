package com.renranex.roar.fragment

/**
 * Loads the next page of meeting users when the countdown timer finishes.
 */
class RDMeetingCountDownFinishListener(private val fragment: RDMeetingFragment) : CDStateFragment.OnTimerFinishListener {

    override fun finish() {
        fragment.viewModel.loadNextPageUserMeetingDatas()
    }
}
