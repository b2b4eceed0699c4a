/*
 * Click listener for a novice VIP card right: it tracks the see-rights analytics event, then
 * publishes the right object through ObserverCenter under the novice VIP card right key, for
 * observers of that key.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.entity.Message
import com.renranex.roar.utils.AnalyticsEvents

internal class VipCardRightClickListener(private val right: Message.NoviceVipCardRight) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.D_SeeNewVIPCardRights)
        ObserverCenter.instance.notifyDataChanged(IssueKey.ISSUE_KEY_NOVICE_VIP_CARD_RIGHT,right)
    }
}
