/*
 * Acts on a login result code: 1 opens the mobile-number screen, 2 binds the entered phone and
 * verify code with the QQ token. Other codes, or a missing token, do nothing.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer

class LoginResultObserver(private val holder: InputVerifyCodeObserver<*>) : Observer<Int> {
    override fun onChanged(t: Int?) {
        if (t == 1) {
            holder.activity.showEnterMobileNumberActivity()
        } else if (t == 2) {//qq绑定手机号
            val qqToken = holder.activity.qqToken
            qqToken?.let {
                holder.activity.viewModel.bindPhone(holder.activity.loginType, it, holder.activity.phoneNumPlain, holder.activity.verifyCode, true)
            }
        }

    }
}
