package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object DynamicInteractDrawerDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        // Dismissing the dialog tells observers to open the drawer, with no payload.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_DRAWER)
    }
}
