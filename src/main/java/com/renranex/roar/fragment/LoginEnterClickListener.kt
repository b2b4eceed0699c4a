/*
 * Handles the enter button on the phone login screen. A click is tracked first. Then the agreement
 * flag from the hosting RegisterNewActivity and the saved phone number pick the path. When both
 * pass, the mobile login type is stored and the verify-code step begins. Otherwise the button's
 * loading state is stopped and either the agreement dialog or the phone error text is shown.
 * onInvalidValue tracks the same event and reveals the error text.
 */
package com.renranex.roar.fragment

import android.view.View
import android.widget.TextView

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.ui.activity.RegisterNewActivity
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.widget.RoarButtonView
import com.draridex.hwpeiyuyin.R as StringR

class LoginEnterClickListener(private val fragment: LoginDefaultFragmentV2) : RoarButtonView.Listener {

    override fun onClick(view: View) {
        // Any exception, such as requireView with no view, is swallowed, so the click just ends.
        try {
            // In any other host nothing happens, not even the tracking event.
            if (fragment.activity != null && fragment.activity is RegisterNewActivity) {
                val activity = fragment.activity as RegisterNewActivity
                val isChecked = activity.isAgreeSelected

                AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_LoginPage_Phone())
                // The unchecked agreement is tested before the phone number, so with both wrong
                // the dialog shows, not the phone error.
                if (fragment.isPhoneNumValid(fragment.savedPhone) && isChecked) {
                    // 手机号码登录点击
                    UserHelper.setLoginType(RegisterNewActivity.MOBILE_LOGIN_TYPE)
                    fragment.goVerifyCodeEnter()
                } else if (!isChecked) {
                    // Loading is stopped on each branch that stays on this screen.
                    fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading()
                    (fragment.activity as RegisterNewActivity).showRegisterTipsDlg(
                        "手机验证码登录",
                        fragment.requireView().findViewById(R.id.mEnterBtn)
                    )
                } else if (!fragment.isPhoneNumValid(fragment.savedPhone)) {
                    fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading()
                    fragment.view?.findViewById<TextView>(R.id.errTips)?.text =
                        fragment.resources.getString(StringR.string.enter_correct_phone_tips)
                } else {
                    fragment.view?.findViewById<RoarButtonView>(R.id.mEnterBtn)?.stopLoading()
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun onInvalidValue() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_LoginPage_Phone())
        // Only this path makes the error text visible; the invalid-phone branch of onClick sets
        // its text alone.
        fragment.view?.findViewById<TextView>(R.id.errTips)?.visibility = View.VISIBLE
        fragment.view?.findViewById<TextView>(R.id.errTips)?.text =
            fragment.resources.getString(StringR.string.enter_correct_phone_tips)
    }
}
