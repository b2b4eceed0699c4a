/*
 * Reports each click to analytics, then closes the confirm dialog before asking the activity's
 * view model to reset the summon.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class ResetSummonClickListener(private val activity: OnekeyWattingReplyActivity, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        activity.viewModel.resetSummon()
    }
}
