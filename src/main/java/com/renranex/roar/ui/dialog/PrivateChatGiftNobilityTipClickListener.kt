package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.growingBena.GrowingIONobility
import com.renranex.roar.growingBena.GrowingUtils

internal object PrivateChatGiftNobilityTipClickListener : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Publishes the nobility URL under the show-web-page key for an observer to open, then
        // tracks the click.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_WEB_PAGE, UrlConfig.getNobilityUrl())
        // 礼物面板页添加点击埋点
        GrowingUtils.track(GrowingIONobility("礼物面板"))
    }
}
