/*
 * Click handler for the mobile login button. If the agreement icon is selected, it records mobile
 * login as the login type and opens EnterMobileActivity with that type. If it is not selected, it
 * shows the registration tips dialog for the current login type, anchored on mobileBtn.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.R
import com.renranex.roar.utils.UserHelper

internal class RegisterAgreeClickListener(private val activity: RegisterNewActivity) :
        View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)

        // The third-party login flag is cleared even when this click is then ignored.
        activity.clickThirdLoginFlag = false
        // Uses <=, so a tap that comes exactly TIME_INTERVAL after mLastClickWXTime is dropped as
        // well; if TIME_INTERVAL were 1000 ms, a tap 600 ms later would return here.
        if (System.currentTimeMillis() - activity.mLastClickWXTime <= activity.TIME_INTERVAL) {
            return
        }
        if (activity.findViewById<ImageView>(R.id.agreeIcon).isSelected) {
            activity.defaultLoginType = RegisterNewActivity.MOBILE_LOGIN
            UserHelper.loginType = RegisterNewActivity.MOBILE_LOGIN_TYPE
            val intent = Intent(activity, EnterMobileActivity::class.java)
            intent.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, activity.defaultLoginType)
            activity.startActivity(intent)
        } else {
            activity.showRegisterTipsDlg(UserHelper.loginType, activity.findViewById<TextView>(R.id.mobileBtn))
        }
    }
}
