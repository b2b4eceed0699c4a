/*
 * Routes one-click login results back to RegisterNewActivity. A failure to launch only records an
 * analytics event, while a returned token bean is passed on.
 */
package com.renranex.roar.ui.activity

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.onelogin.OneLoginUtils

class OneLoginCallback(private val activity: RegisterNewActivity): OneLoginUtils.LoginCallback{//调起授权页登录回调
    override fun onLoginFaild() {
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getA_Onelogin_Fail());//一键登录页失败
    }

    override fun onLoginSuccess(bean: OneLoginUtils.RequestTokenBean?) {
        // A success callback with a null bean is treated as a token failure.
        if (bean != null) {
            activity.onRequestTokenSuccess(bean)
        }else{
            activity.onRequestTokenFailed()
        }
    }

}
