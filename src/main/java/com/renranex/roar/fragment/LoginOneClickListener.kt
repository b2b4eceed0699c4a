/*
 * Handles the one-click login button. When the host activity's agreement option is selected, it
 * starts verification with a OneLoginCallback that holds this listener, allowing one call per 3000
 * ms. Otherwise it schedules a StopLoadingRunnable on the button, shows the registration tips
 * dialog and records an analytics event.
 */
package com.renranex.roar.fragment

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R.id
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.ClickUtils
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.widget.RoarButtonView

class LoginOneClickListener(internal val fragment: LoginOnelogFragmentV2) : RoarButtonView.Listener {

    override fun onInvalidValue() {}

    override fun onClick(view: View) {
        // The cast throws ClassCastException if the fragment is hosted by anything other than
        // RegisterNewActivity.
        val mActivity = fragment.activity as RegisterNewActivity
        if (mActivity.isAgreeSelected) {
            if (ClickUtils.isValidClick(3000)) {
                GeetestVerifier.customVerity(OneLoginCallback(this))
            }
        } else {
            // If the view is already gone, the safe calls skip the delayed runnable, but
            // requireView below would still throw.
            fragment.view?.findViewById<RoarButtonView>(id.mEnterBtn)
                ?.postDelayed(StopLoadingRunnable(this), 1000)
            mActivity.showRegisterTipsDlg(
                "一键本机登录",
                fragment.requireView().findViewById<RoarButtonView>(id.mEnterBtn)
            )
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_OneloginPage_Onelogin())
        }
    }
}
