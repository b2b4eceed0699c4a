/*
 * A single stateless listener. Whenever a dialog it is attached to is dismissed, it broadcasts
 * ISSUE_KEY_OPEN_DRAWER with no payload.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

object DrawerDismissListener: DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_DRAWER)
    }

}
