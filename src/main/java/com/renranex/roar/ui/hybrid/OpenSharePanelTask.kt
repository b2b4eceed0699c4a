/*
 * Forwards the given JSON object unchanged as an open-share-panel broadcast, leaving
 * ObserverCenter listeners to decide how to show it.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import org.json.JSONObject

internal class OpenSharePanelTask(private val json: JSONObject) : Runnable {
    override fun run() {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_OPEN_SHARE_PANEL, json)
    }
}
