/*
 * Back-click handler that finishes the activity for the mobile, QQ and WX login types; any other
 * loginType leaves it open.
 */
package com.renranex.roar.ui.activity

import android.view.View

class EnterMobileClickListener(val activity: EnterMobileActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        when (activity.loginType) {
            RegisterNewActivity.MOBILE_LOGIN -> activity.finish()
            RegisterNewActivity.QQ_LOGIN, RegisterNewActivity.WX_LOGIN -> activity.finish()
        }
    }
}
