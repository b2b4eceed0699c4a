/*
 * Opens the week-star activity page from the gift dialog by broadcasting a request rather than
 * opening a window directly.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import org.json.JSONObject

internal class OpenWeekStarListener(private val giftDialog: GiftDialog) : View.OnClickListener{
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // The dialog's context must be present, so a click on a detached dialog does nothing.
        giftDialog.context?.run {
            val json = JSONObject()
            json.put("url", UrlConfig.webHostAct + "/activity_mobile_tabs?tab=act_weekstar_v2")
            json.put("height", 1)
            // The JSON is sent as a string under the hybrid-window key, and the observer for that
            // key opens the page.
            ObserverCenter.getInstance()
                .notifyDataChanged(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, json.toString())
        }
    }
}
