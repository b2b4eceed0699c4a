package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.FamilyGroupAddDialog

class FamilyAdminClickListener(internal val familyGroupAdminActivity: FamilyGroupAdminActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // Each click builds a new dialog, and its dismissal goes to FamilyGroupAddDismissListener
        // together with this listener.
        val dialog = FamilyGroupAddDialog(familyGroupAdminActivity)
        dialog.show()
        dialog.setOnDismissListener(FamilyGroupAddDismissListener(this,dialog))
    }

}
