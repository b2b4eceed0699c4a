/*
 * Handles the QQ login button in RegisterNewActivity. It drops taps that come too soon after the
 * last accepted one, then logs an analytics event for the page the tap came from. It starts QQ
 * login only if the agreement icon is selected, and otherwise shows the register-tips dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper

internal class QqLoginClickListener(private val activity: RegisterNewActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.clickThirdLoginFlag = true
        val currentTimeMillis = System.currentTimeMillis()
        // A tap within TIME_INTERVAL of the last accepted login is ignored, though
        // clickThirdLoginFlag above has still been set.
        if (currentTimeMillis - activity.mLastClickQQTime > activity.TIME_INTERVAL) {
            if (activity.mCurrentFragment == activity.mLoginOnelogFragment) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_OneloginPage_QQ)
            } else {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_LoginPage_QQ)
            }
            activity.maiDianReportFlag = false
            if (activity.findViewById<ImageView>(R.id.agreeIcon).isSelected) {
                // The timestamp moves only when login really starts, so taps refused for a missing
                // agreement are never throttled.
                activity.mLastClickQQTime = currentTimeMillis
                activity.run {
                    defaultLoginType = RegisterNewActivity.QQ_LOGIN
                }
                activity.viewModel.doQQLogin(activity)
                UserHelper.loginType = RegisterNewActivity.QQ_LOGIN_TYPE
            } else {
                activity.showRegisterTipsDlg(UserHelper.loginType,activity.findViewById<TextView>(R.id.loginQQ))
            }
        }
    }
}
