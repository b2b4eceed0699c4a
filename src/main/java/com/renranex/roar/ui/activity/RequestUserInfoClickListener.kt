/*
 * Click handler that reports the click to VdsAgent, then requests user info, handing itself to
 * ChangeMobileUserInfoCallback, which reads the public activity field.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.UserHelper

class RequestUserInfoClickListener(val activity: SettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        UserHelper.requestUserInfo(ChangeMobileUserInfoCallback(this))
    }
}
