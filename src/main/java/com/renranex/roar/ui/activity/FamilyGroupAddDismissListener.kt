package com.renranex.roar.ui.activity

import android.content.DialogInterface
import com.renranex.roar.ui.dialog.FamilyGroupAddDialog

internal class FamilyGroupAddDismissListener(private val host:FamilyAdminClickListener, private val dialog: FamilyGroupAddDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        // Reloads the admin page only when the dialog reports a successful add; other dismissals
        // change nothing.
        if(dialog.addSuccessFlag){
            host.familyGroupAdminActivity.loadData()
        }
    }
}
