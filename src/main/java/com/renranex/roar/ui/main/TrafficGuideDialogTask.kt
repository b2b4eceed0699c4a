/*
 * Runnable that shows the user traffic guide dialog for its item on the activity currently in the
 * foreground, doing nothing when none is tracked.
 */
package com.renranex.roar.ui.main

import com.renranex.roar.entity.UserTrafficGuideItem
import com.renranex.roar.ui.dialog.UserTrafficGuideDialog
import unnamed.ActivityTracker

internal class TrafficGuideDialogTask(private val item: UserTrafficGuideItem) :
    Runnable {
    override fun run() {
        val activityTracker = ActivityTracker.instance()
        val currentActivity = activityTracker.currentActivity
        if (currentActivity != null)
            UserTrafficGuideDialog(currentActivity).showDialog(item)
    }

}
