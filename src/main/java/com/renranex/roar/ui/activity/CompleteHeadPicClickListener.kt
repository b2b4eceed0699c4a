/*
 * Handles a tap on the avatar in CompleteHeadPicActivity: it hides the error tips, requests the
 * activity's permissions and then tracks an avatar-setup event with GrowingIO.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents

internal class CompleteHeadPicClickListener(private val activity: CompleteHeadPicActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showErrTips(false)
        activity.requestPermission(activity.permissions)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_SetupAvatarPage_Avatar())
    }

}
