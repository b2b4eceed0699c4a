/*
 * Handles taps on the enter button of the one-login phone-binding fragment. Each accepted click is
 * tracked, then a pre-token request for binding is broadcast through ObserverCenter. An
 * EnterBtnResetRunnable is then posted to stop the button's loading state 3000 ms later.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ClickUtils
import com.renranex.roar.widget.RoarButtonView

class BindPhoneEnterClickListener internal constructor(internal val fragment: BindPhoneWithOneloginFragmentV2) : RoarButtonView.Listener {
    /**
     * Tracks the same analytics event that a valid click tracks.
     */
    override fun onInvalidValue() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_OnebindingPage_Onebinding)
    }

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Clicks that ClickUtils rejects with the 3000 argument do nothing, not even tracking.
        if (ClickUtils.isValidClick(3000)) {
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_OnebindingPage_Onebinding)
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOGIN_ONELOGIN_PRETOKEN_FOR_BIND)
            val view = fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)
            // If the fragment has no view, nothing is posted and the button is not reset here.
            view?.postDelayed(EnterBtnResetRunnable(this), 3000)
        }
    }
}
