/*
 * On click, if the gift dialog still has a context, this publishes an ISSUE_OPEN_HIBRID_WINDOW
 * event through ObserverCenter. The event carries a JSON string with the discount description URL
 * and a height of 1, so receivers must parse it as JSON.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import org.json.JSONObject

class DiscountDescClickListener(private val dialog: GiftDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        if (dialog.context != null) {
            val json = JSONObject()
            json.put("url", UrlConfig.getDiscountDesc())
            json.put("height", 1)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, json.toString())

        }
    }
}
