/*
 * Runnable that records the avatar-setup page analytics event through GrowingIO, but only if the
 * given activity is still resumed when it runs.
 */
package com.renranex.roar.ui.activity

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

internal class AvatarPageTrackTask(private val activity: CompleteHeadPicActivity) : Runnable {

    override fun run() {
        if (activity.isResumed) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_SetupAvatarPage())
        }
    }
}
