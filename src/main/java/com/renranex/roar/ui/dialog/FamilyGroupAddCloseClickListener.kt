package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Close button for FamilyGroupAddDialog; dismisses without reading the entered id.
 */
class FamilyGroupAddCloseClickListener(internal var dialog: FamilyGroupAddDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
