/*
 * Click handler that reports the tap to VdsAgent and then sends the current on or off state of the
 * openDynamicInterSwitchV switch to the view model's nofySwtichApprentice under the
 * FINISH_APPRENTICE_ONLINE key.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R

internal class ApprenticeNotifyClickListener(private val activity: ApprenticeAssistantNotifyActivity) :
        View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        activity.viewModel.nofySwtichApprentice(
                "FINISH_APPRENTICE_ONLINE",
                activity.findViewById<Switch>(R.id.openDynamicInterSwitchV).isChecked
        )
    }
}
