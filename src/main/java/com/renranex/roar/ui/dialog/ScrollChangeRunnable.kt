/*
 * Dismisses ForceCloseRoomDialog, then broadcasts ISSUE_KEY_ROOM_SCROLL_CHANGE with the value true
 * once the dialog is already closed.
 */
package com.renranex.roar.ui.dialog

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class ScrollChangeRunnable(private val owner: ForceCloseRoomDialog) : Runnable {
    override fun run() {
        owner.dismiss()
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SCROLL_CHANGE, true)
    }
}
