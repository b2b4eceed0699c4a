/*
 * Reports the click to GrowingIO and then dismisses the confirm dialog passed in at construction.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

class TrendDetailUnfollowCancelClickListener(private val dialog: ConfirmDialog): View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        // Tracking runs first, so the tap is recorded before the dialog closes.
        VdsAgent.onClick(this, v)
        // Only dismisses; no further action follows the dialog's button.
        dialog.dismiss()
    }

}
