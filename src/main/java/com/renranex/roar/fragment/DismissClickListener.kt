/*
 * Reports each click to VdsAgent, then dismisses the ConfirmDialog this listener was built with,
 * so one instance closes only that dialog.
 */
package com.renranex.roar.fragment

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

public class DismissClickListener : View.OnClickListener {
    private val dialog: ConfirmDialog

    constructor(dialog: ConfirmDialog) {
        this.dialog = dialog
    }

    @Instrumented
    public override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        this.dialog.dismiss()
    }
}
