/*
 * Shared click handler that asks observers of ISSUE_KEY_SHOW_WEB_PAGE to open the nobility page,
 * then records a GrowingIO nobility event tagged with the gift panel source.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.growingBena.GrowingIONobility
import com.renranex.roar.growingBena.GrowingUtils

//礼物面板
object NobilityClickListener : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        ObserverCenter.getInstance().notifyDataChanged(
            IssueKey.ISSUE_KEY_SHOW_WEB_PAGE,
            UrlConfig.getNobilityUrl()
        )
        GrowingUtils.track(GrowingIONobility("礼物面板"))
    }
}
