/*
 * Closes the VIP card dialog with dismissAllowingStateLoss, which still works after the host's
 * state has been saved.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class VipCardCloseClickListener(val dialog: SendVipCardOperDialog): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismissAllowingStateLoss()
    }

}
