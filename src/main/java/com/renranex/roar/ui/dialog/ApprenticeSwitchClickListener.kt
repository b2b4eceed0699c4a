/*
 * Handles a click by reading whether the dialog's openFinshApprenticeOnlineV switch is checked and
 * passing that state, under the key FINISH_APPRENTICE_ONLINE, to the panel's nofySwtichApprentice.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import android.widget.Switch
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R.id

internal class ApprenticeSwitchClickListener(private val panel: DynamicInteractDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val open = panel.findViewById<Switch>(id.openFinshApprenticeOnlineV)
        panel.nofySwtichApprentice("FINISH_APPRENTICE_ONLINE", open.isChecked)
    }
}
