/*
 * Handles the WX login button in RegisterNewActivity and keeps its own last-tap time,
 * mLastClickWXTime. It logs an analytics event for the page the tap came from. It starts login
 * through launchWXLogin only when the agreement icon is selected, and otherwise shows the
 * register-tips dialog anchored to loginWX.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.R
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.UserHelper

internal class WXLoginClickListener(private val activity: RegisterNewActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        activity.clickThirdLoginFlag = true
        var currentTimeMillis = System.currentTimeMillis()
        // Taps that come within TIME_INTERVAL of the last accepted WX login do nothing more,
        // although clickThirdLoginFlag has already been set.
        if (currentTimeMillis - activity.mLastClickWXTime > activity.TIME_INTERVAL) {
            if (activity.mCurrentFragment == activity.mLoginOnelogFragment) {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_OneloginPage_WX);
            } else {
                AbstractGrowingIO.getInstance().track(AnalyticsEvents.a_LoginPage_WX);
            }
            activity.maiDianReportFlag = false;
            if (activity.findViewById<ImageView>(R.id.agreeIcon).isSelected) {
                // The time is recorded only when login really starts, so refused taps leave the
                // throttle window unchanged.
                activity.mLastClickWXTime = currentTimeMillis;
                activity.defaultLoginType = RegisterNewActivity.WX_LOGIN
                activity.viewModel.launchWXLogin();
                UserHelper.loginType = RegisterNewActivity.WEIXIN_LOGIN_TYPE;
            } else {
                activity.showRegisterTipsDlg(UserHelper.loginType,activity.findViewById<TextView>(R.id.loginWX));
            }
        }
    }
}
