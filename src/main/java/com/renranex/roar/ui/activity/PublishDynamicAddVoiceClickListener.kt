package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Click handler that asks for the activity's record permissions.
 */
internal class PublishDynamicAddVoiceClickListener(private val activity: PublishDynamicActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        // The click is reported to the GrowingIO agent before the permission request runs.
        VdsAgent.onClick(this, v)
        activity.requestPermission(activity.recordPermissions)
    }
}
