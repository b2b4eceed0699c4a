/*
 * Handles a click on the level-award button. It reports the click, asks the dialog to show the
 * level award, and then closes the dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class LookLevelAwardClickListener(private val dialog: LevelUpdateDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.lookLevelAward()
        dialog.dismiss()
    }
}
