/*
 * Red tab of the PK contribution dialog: selects tab index 0 and sets currentSide to "red" before
 * reloading, so the load sees the new side.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

//红方
class RedTabClickListener(private val dialog:PkBestContributionDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.refreshTabUi(0)
        dialog.currentSide = "red"
        dialog.loadDatas()
    }
}
