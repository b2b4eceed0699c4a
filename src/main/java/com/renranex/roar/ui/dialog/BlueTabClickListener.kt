/*
 * Handles a tap on the blue tab of the host contribution dialog. It refreshes the tab UI with
 * index 1, sets the current side to "blue", then reloads the data.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class BlueTabClickListener(val host: PkBestContributionDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        host.apply {
            refreshTabUi(1)
            currentSide = "blue"
            loadDatas()
        }
    }

}
