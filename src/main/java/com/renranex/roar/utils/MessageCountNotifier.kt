/*
 * Runnable that, when run, sends the given count, which may be null, to ObserverCenter observers
 * of ISSUE_KEY_MESSAGE_COUNT.
 */
package com.renranex.roar.utils

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class MessageCountNotifier(private val count: Int?) : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_MESSAGE_COUNT, count)
    }
}
