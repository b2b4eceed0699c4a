package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.config.UrlConfig
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter

/**
 * Holds no state, so one shared instance serves every view.
 */
object GiftDialogIntimacyTipClickListener : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The page is opened by whoever observes ISSUE_KEY_SHOW_WEB_PAGE, not here.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_WEB_PAGE, UrlConfig.getIntimacyRelationUrl())
    }

}
