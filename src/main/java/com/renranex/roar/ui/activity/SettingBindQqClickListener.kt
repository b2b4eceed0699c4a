package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.utils.UserHelper

class SettingBindQqClickListener(val activity: SettingActivity): View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // User info is fetched fresh before deciding between QQ unbind and bind.
        UserHelper.requestUserInfo(UserInfoCallback(this))
    }

}
