package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class NewUserRedPackageCloseClickListener(
    private val dialog: NewUserRedPackageDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        // Reports the click to GrowingIO first; closing the dialog follows.
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
