/*
 * Click listener that reports the tap to VdsAgent and then closes the apprentice notification
 * activity.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ApprenticeNotifyCloseListener(private val activity: ApprenticeAssistantNotifyActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
