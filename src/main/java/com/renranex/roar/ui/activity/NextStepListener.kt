/*
 * Drives the phone-entry next-step button. An invalid value plays an error animation. A valid
 * click logs an analytics event chosen by login type. Mobile login first passes a GeetestVerifier
 * captcha with a PhoneVerifyCallback holding the number, while every other login type asks the
 * view model for the SMS code at once.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.ViewUtils
import com.renranex.roar.widget.RoarNextStepView

class NextStepListener(internal val activity: EnterMobileActivity) : RoarNextStepView.Listener {
    override fun onInvalidValue() {
        activity.playErrorAnim()
    }

    override fun onNextStep(view: View) {
        // Clicks that ViewUtils rejects as invalid do nothing at all.
        if (ViewUtils.isValidClick()) {
            if (activity.loginType == RegisterNewActivity.QQ_LOGIN || activity.loginType == RegisterNewActivity.WX_LOGIN) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_BindingPage_SendCode)
            } else {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_PhonePage_SendCode)
            }

            val p = activity.phoneNumber
            // A null or invalid number sends nothing, though the event above has already been
            // tracked.
            if (p != null && StringUtils2.isPhoneNumValid(p, activity.maxPhoneNumLength)) {
                if (activity.loginType == RegisterNewActivity.MOBILE_LOGIN) {
                    GeetestVerifier.customVerity(PhoneVerifyCallback(p, this))
                } else {
                    //这里是绑定手机号 也需要发验证码
                    activity.viewModel!!.sendSmsCode(p, null)
                }
            }
        }
    }
}
