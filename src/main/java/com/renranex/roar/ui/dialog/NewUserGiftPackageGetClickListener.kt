package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Reports the click to VdsAgent, then closes the owning NewUserGiftPackageDialog.
 */
internal class NewUserGiftPackageGetClickListener(
    internal val owner: NewUserGiftPackageDialog,
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        owner.dismiss()
    }
}
