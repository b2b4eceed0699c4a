/*
 * Runnable that re-checks navigation bar visibility for a PublishDynamicActivity, skipping when
 * its window is null.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.ScreenUtil

internal class NavBarCheckTask(private val activity: PublishDynamicActivity) : Runnable {
    override fun run() {
        if (activity.window != null) {
            ScreenUtil.checkNavigationBarShow(activity, activity.window)
        }
    }
}
