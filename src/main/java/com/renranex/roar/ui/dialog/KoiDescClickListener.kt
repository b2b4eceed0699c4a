/*
 * When clicked, posts an open-hybrid-window request through ObserverCenter. The request is a JSON
 * string holding the koi description URL and a height of 1.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import org.json.JSONObject

internal class KoiDescClickListener : View.OnClickListener {

    companion object {
        /**
         * The listener keeps no state, so this one instance can serve every view that uses it.
         */
        val instance = KoiDescClickListener()
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val json = JSONObject()
        json.put("url", UrlConfig.getKoiDesc())
        json.put("height", 1)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_OPEN_HIBRID_WINDOW, json.toString());
    }
}
