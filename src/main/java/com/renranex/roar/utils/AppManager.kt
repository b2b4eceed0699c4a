package com.renranex.roar.utils

import unnamed.ActivityTracker

/**
 * Ending the app: every open screen is closed.
 */
object AppManager {
    /** Finishes all tracked activities. */
    fun eixtApp() {
        ActivityTracker.instance().finishActivities()
        com.renranex.mvvmlibrary.base.AppManager.getAppManager().finishAllActivity()
    }
}
