package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class RecordSoundRedoClickListener(private val activity: RecordSoundActivity) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // This is set before the request, so permType already holds 1 when the request's outcome
        // is handled.
        activity.permType = 1
        activity.requestPermission(activity.permissions)
    }
}
