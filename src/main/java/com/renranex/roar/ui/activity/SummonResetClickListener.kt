/*
 * Confirm handler for the summon reset dialog: dismisses the dialog held in the shared Ref, then
 * asks the activity's view model to reset summons.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

import kotlin.jvm.internal.Ref

class SummonResetClickListener(private val activity: SummonMsgListActivity, private val dialogRef: Ref.ObjectRef<ConfirmDialog>) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The Ref must already hold the dialog by the time of the click.
        dialogRef.element.dismiss()
        activity.viewModel.resetSummon()
    }

}
