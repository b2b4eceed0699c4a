/*
 * Starts the guide animation only while the first_use_meet preference is true. An unset preference
 * counts as true.
 */
package com.renranex.roar.fragment

import unnamed.SpHelper

internal class MeetingGuideRunnable(private val fragment: RDMeetingFragment) : Runnable {

    override fun run() {
        if(SpHelper.getBoolean("first_use_meet",true)){
            fragment.initGuideAnimation()
        }
    }
}
