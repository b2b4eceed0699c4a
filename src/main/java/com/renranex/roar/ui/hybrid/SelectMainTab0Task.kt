/*
 * Posts ISSUE_SWITCH_TO_HOT_PAGE with no payload through ObserverCenter; EnterRoomFromMainTask and
 * SendGiftFromMainTask post the identical key.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal object SelectMainTab0Task : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_SWITCH_TO_HOT_PAGE)
    }
}
