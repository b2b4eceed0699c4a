/*
 * Forwards a click to the owning ChangeMobileActivity so it shows its confirmation dialog, after
 * first reporting the click to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ConfirmClickListener (val activity: ChangeMobileActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        //显示确认dialog
        activity.showConfirmDialog()
    }
}
