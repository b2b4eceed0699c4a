package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Closes the owning black-list dialog. The click is reported to VdsAgent first.
 */
class BlackListOperCancelClickListener internal constructor(private val owner: BlackListOperDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        owner.dismiss()
    }
}
