/*
 * Reacts to login result codes from the verify-code screen. It first hides the next-step control,
 * then opens profile completion, opens the main screen, or shows an account-exists dialog. That
 * dialog's result is watched by another observer built from this one.
 */
package com.renranex.roar.ui.activity

import android.content.Intent

import androidx.lifecycle.Observer

import com.renranex.roar.ui.dialog.AccountExistedDialog
import com.renranex.roar.ui.main.MainActivity

class InputVerifyCodeObserver<T>(internal val activity: InputVerifyCodeActivity): Observer<Int> {
    override fun onChanged(it: Int?) {
        activity.showNextStep(false)
        when {
            it == activity.viewModel.LOGIN_GOTO_FINISH_INFO -> {
                //去完善资料界面
                run { activity.startActivity(Intent(activity, NewRegisterInformationPerfectionActivity::class.java).also { it.putExtra("ThirdParty", true) }) }
            }
            it == activity.viewModel.LOGIN_QQ_SUCCESS -> {
                    activity.startActivity(MainActivity::class.java)
                // The extra maiDian call runs only when the screen was entered from the
                // phone-binding source.
                if (InputVerifyCodeActivity.sourceBindingPhone == activity.maidDianSource)
                    activity.maiDian()
            }
            it == activity.viewModel.LOGIN_POP_EXISTED_PHONE -> {
                val dialog = AccountExistedDialog(activity)
                dialog.initData(activity.viewModel.nickName?:"", activity.viewModel.avatar?:"", AccountExistedDialog.MOBILE_EXIST_DLG_TYPE)
                // The dialog's accountExiste stream is observed with the activity as lifecycle
                // owner, so the observation is tied to the activity's lifecycle.
                dialog.accountExiste?.observe(activity, LoginResultObserver(this))
                dialog.show()
            }
            it == activity.viewModel.LOGIN_POP_EXISTED_BIND_PHONE -> {
                //弹框（带昵称）
                val dialog = AccountExistedDialog(activity)
                dialog.initData(activity.viewModel.nickName?:"", activity.viewModel.avatar?:"", AccountExistedDialog.THIRD_LOGIN_EXIST_DLG_TYPE)
                // The label is QQ only for QQ_LOGIN; every other login type, including WX_LOGIN,
                // gets the second label.
                dialog.setThirdLoginType(if (activity.loginType == RegisterNewActivity.QQ_LOGIN) "QQ" else "微信")
                dialog.accountExiste?.observe(activity,LoginStateObserver<Any>(this))
                dialog.show()
            }
        }
    }
}
