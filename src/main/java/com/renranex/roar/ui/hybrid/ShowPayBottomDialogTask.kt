/*
 * Turns a pay request into a JSPay and posts it under ISSUE_KEY_SHOW_PAY_BOTTOM_DLG; a payload
 * that is not a JSONObject is silently ignored.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.JSPay
import org.json.JSONObject

internal class ShowPayBottomDialogTask(private val payData: Any) : Runnable {
    override fun run() {
        val jsonObj = payData as? JSONObject
        if (jsonObj != null) {
            // getDouble and getString throw JSONException when amount, type or id is missing or
            // cannot be coerced, and that exception escapes run.
            val amounts = jsonObj.getDouble("amount")
            val type = jsonObj.getString("type")
            val sid = jsonObj.getString("id")
            val js = JSPay(sid, amounts, type)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_PAY_BOTTOM_DLG, js)
        }
    }
}
