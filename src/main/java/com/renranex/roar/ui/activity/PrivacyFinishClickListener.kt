package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PrivacyFinishClickListener(private val activity: PrivacyActivity):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // Closes the privacy screen after the click is reported to GrowingIO.
        activity.finish()
    }
}
