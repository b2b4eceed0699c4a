/*
 * Click handler that reports the click to VdsAgent, then finishes the NormalSettingActivity it was
 * built with.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class NormalSettingFinishListener(private val activity: NormalSettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        activity.finish()
    }
}
