/*
 * Hands the stored JSONArray to ObserverCenter under ISSUE_RECEIVE_ROCKET_ACTIONS when run,
 * passing the task's own array reference as the payload.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import org.json.JSONArray

internal class ReceiveRocketActionsTask(private val actions: JSONArray) : Runnable {
    override fun run() {
        ObserverCenter.getInstance()
            .notifyDataChanged(IssueKey.ISSUE_RECEIVE_ROCKET_ACTIONS, actions)
    }
}
