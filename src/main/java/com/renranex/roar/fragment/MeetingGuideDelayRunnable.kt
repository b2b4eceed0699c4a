/*
 * Starts the guide animation unconditionally, unlike MeetingGuideRunnable, which checks a stored
 * flag.
 */
package com.renranex.roar.fragment

internal class MeetingGuideDelayRunnable(private val fragment: RDMeetingFragment) : Runnable {
    override fun run() {
        fragment.initGuideAnimation()
    }
}
