/*
 * Forwards the stored jsData object, unchanged and without any type check, to ObserverCenter under
 * ISSUE_NOTIFY_JS_TO_NATIVE when run.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

internal class NotifyJsToNativeTask(private val jsData: Any) : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_NOTIFY_JS_TO_NATIVE, jsData)
    }
}
