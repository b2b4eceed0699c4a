/*
 * On click, asks UserHelper to refresh user info, with the result handled by
 * UnbindWechatCallbackImpl for this listener.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.utils.UserHelper

internal class SettingUserInfoClickListener(val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserHelper.requestUserInfo(UnbindWechatCallbackImpl(this))
    }
}
