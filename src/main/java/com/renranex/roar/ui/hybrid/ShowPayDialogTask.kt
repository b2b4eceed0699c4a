/*
 * Broadcasts the payload's amount as a Double so listeners can show the pay bottom dialog.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import org.json.JSONObject

internal class ShowPayDialogTask(private val value: Any?) : Runnable {
    /**
     * Anything but a JSONObject is ignored; a missing or non-numeric amount makes getDouble throw
     * JSONException.
     */
    override fun run() {
        (value as? JSONObject)?.let { payInfo ->
            val money = payInfo.getDouble("amount")
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_PAY_BOTTOM_DLG, money)
        }
    }
}
