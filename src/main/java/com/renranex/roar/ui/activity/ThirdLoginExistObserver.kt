/*
 * Routes result codes from ThirdLoginBindPhoneActivity's view model by comparing each Int in turn
 * with four constants read from that view model. The finish-info code opens
 * NewRegisterInformationPerfectionActivity with a ThirdParty flag, and the QQ-success code opens
 * MainActivity. Both of those then call maiDian. The two existed codes show an
 * AccountExistedDialog and hand its accountExiste result to another observer bound to the
 * activity's lifecycle. A null or unmatched code does nothing.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.renranex.roar.ui.dialog.AccountExistedDialog
import com.renranex.roar.ui.main.MainActivity

class ThirdLoginExistObserver(internal val thirdLoginBindPhoneActivity: ThirdLoginBindPhoneActivity) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        val login_GOTO_FINISH_INFO = thirdLoginBindPhoneActivity.viewModel.LOGIN_GOTO_FINISH_INFO
        if (integer != null && integer == login_GOTO_FINISH_INFO) {
            val intent = Intent(thirdLoginBindPhoneActivity, NewRegisterInformationPerfectionActivity::class.java)
            intent.putExtra("ThirdParty",true)
            thirdLoginBindPhoneActivity.startActivity(intent)
            thirdLoginBindPhoneActivity.maiDian()
        } else {
            val login_QQ_SUCCESS = thirdLoginBindPhoneActivity.viewModel.LOGIN_QQ_SUCCESS
            if (integer != null && integer == login_QQ_SUCCESS) {
                thirdLoginBindPhoneActivity.startActivity(MainActivity::class.java)
                thirdLoginBindPhoneActivity.maiDian()
            } else {
                val login_POP_EXISTED_PHONE = thirdLoginBindPhoneActivity.viewModel.LOGIN_POP_EXISTED_PHONE
                if (integer != null && integer == login_POP_EXISTED_PHONE) {
                    val accountExistedDialog = AccountExistedDialog(thirdLoginBindPhoneActivity)
                    // A missing nickName or avatar becomes an empty string before it reaches the
                    // dialog.
                    accountExistedDialog.initData(thirdLoginBindPhoneActivity.viewModel.nickName ?: "", thirdLoginBindPhoneActivity.viewModel?.avatar
                            ?: "", AccountExistedDialog.MOBILE_EXIST_DLG_TYPE)
                    // ThirdLoginBindPhoneObserver receives this observer, and through it the
                    // activity, to act on the dialog's result.
                    accountExistedDialog.accountExiste?.observe(thirdLoginBindPhoneActivity, ThirdLoginBindPhoneObserver(this))
                    accountExistedDialog.show()
                } else {
                    val login_POP_EXISTED_BIND_PHONE = thirdLoginBindPhoneActivity.viewModel.LOGIN_POP_EXISTED_BIND_PHONE
                    if (integer != null && integer == login_POP_EXISTED_BIND_PHONE) {
                        val accountExistedDialog = AccountExistedDialog(thirdLoginBindPhoneActivity)
                        accountExistedDialog.initData(thirdLoginBindPhoneActivity.viewModel.nickName ?: "", thirdLoginBindPhoneActivity.viewModel?.avatar
                                ?: "", AccountExistedDialog.THIRD_LOGIN_EXIST_DLG_TYPE)
                        // The label is QQ only when loginType equals RegisterNewActivity.QQ_LOGIN.
                        // Any other login type gets the other fixed label.
                        accountExistedDialog.setThirdLoginType(if (thirdLoginBindPhoneActivity.loginType == RegisterNewActivity.QQ_LOGIN) "QQ" else "微信")
                        // Unlike the existed-phone case, this dialog's result goes to
                        // BindPhoneNavigationObserver.
                        accountExistedDialog.accountExiste?.observe(thirdLoginBindPhoneActivity, BindPhoneNavigationObserver(this))
                        accountExistedDialog.show()
                    }
                }
            }
        }
    }
}
