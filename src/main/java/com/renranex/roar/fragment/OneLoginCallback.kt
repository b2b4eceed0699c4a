/*
 * Handles the Geetest verification result for one-click login. On success it records the one-login
 * type, broadcasts ISSUE_KEY_ONELOGIN_LOGIN, tracks an event and stops the enter button's loading
 * state 3 s later. On failure it stops the loading state at once. Both paths find the button
 * through listener.fragment.view, so nothing happens when that view is gone.
 */
package com.renranex.roar.fragment

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoarButtonView

class OneLoginCallback internal constructor(private val listener: LoginOneClickListener) : GeetestVerifier.VerifyListener {

    public override fun onSuccess() {
        UserHelper.setLoginType(RegisterNewActivity.ONE_LOGIN_TYPE)
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ONELOGIN_LOGIN)
        // The view is looked up again when the runnable runs, so if the view is destroyed within
        // the 3 s, the stop is skipped.
        listener.fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.postDelayed(Runnable { listener.fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading() }, 3000L)
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.A_OneloginPage_Onelogin)
    }

    public override fun onFaild() {
        val enterBtn: RoarButtonView? = listener.fragment.view?.findViewById(R.id.mEnterBtn)
        enterBtn?.stopLoading()
    }
}
