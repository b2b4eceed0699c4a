/*
 * Single shared click handler that records the click with the GrowingIO agent, then opens the
 * helper list dialog.
 */
package com.renranex.roar.utils

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal object HelperListClickListener : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        TeamFightHelper.showHelperListDialog()
    }
}
