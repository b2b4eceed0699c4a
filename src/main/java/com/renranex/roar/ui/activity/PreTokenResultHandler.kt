/*
 * Result callback for the one-login pre-token request started by RegisterGotoObserver. Either
 * outcome opens a phone screen from the registering activity, passing the QQ token from its view
 * model and the default login type.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import com.renranex.roar.utils.onelogin.OneLoginUtils

class PreTokenResultHandler internal constructor(private val owner: RegisterGotoObserver<*>) : OneLoginUtils.PreGetTokenCallback {
    /**
     * On failure EnterMobileActivity opens with only the QQ token and login type, and no pre-token
     * extra.
     */
    override fun onGetPreTokenFaild() {
        val intent = Intent(owner.activity, EnterMobileActivity::class.java)
        intent.putExtra(RegisterNewActivity.INTENT_QQ_TOKEN, owner.activity.viewModel?.qqToken)
        intent.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, owner.activity.defaultLoginType)
        owner.activity.startActivity(intent)
    }

    override fun onGetPreTokenSuccess(bean: OneLoginUtils.PreGetTokenBean) {
        val intent = Intent(owner.activity, ThirdLoginBindPhoneActivity::class.java)
        intent.putExtra(RegisterNewActivity.INTENT_QQ_TOKEN, owner.activity.viewModel?.qqToken)
        intent.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, owner.activity.defaultLoginType)
        // The pre-token extra is read from OneLoginUtils.preTokenBean, the same source the
        // observer uses when a token is already held.
        intent.putExtra(RegisterNewActivity.INTENT_ONE_LOGIN_PRE_TOKEN, OneLoginUtils.preTokenBean)
        owner.activity.startActivity(intent)
    }
}
