/*
 * Routes the user after a third-party login by matching the observed Int against the view model's
 * GOTO codes in this order: bind phone, finish info, main, new register. Null or an unmatched
 * value does nothing. Only the main and new-register routes finish the current activity. The
 * bind-phone route may first fetch a one-login pre-token, after which PreTokenResultHandler opens
 * the screen.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.renranex.roar.ui.main.MainActivity
import com.renranex.roar.utils.onelogin.OneLoginUtils

internal class RegisterGotoObserver<T>(val activity: RegisterNewActivity) : Observer<Int> {
    override fun onChanged(integer: Int?) {
        if (integer == null || integer != activity.viewModel.GOTO_BIND_PHONE) {
            if (integer == null || integer != activity.viewModel.GOTO_FINISH_INFO) {
                if (integer == null || integer != activity.viewModel.GOTO_MAIN) {
                    if (integer != null && integer == activity.viewModel.GOTO_NEW_REGISTER) {
                        val intent = Intent(activity, NewRegisterInformationPerfectionActivity::class.java)
                        // The ThirdParty extra is set only on this route; the finish-info route
                        // opens the same screen without it.
                        intent.putExtra("ThirdParty", true)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            } else {
                activity.startActivity(Intent(activity, NewRegisterInformationPerfectionActivity::class.java))
            }
        } else {
            // A held pre-token opens the bind screen at once; otherwise the token is requested and
            // PreTokenResultHandler chooses the screen.
            if (OneLoginUtils.isHasPreToken()) {
                val intent = Intent(activity, ThirdLoginBindPhoneActivity::class.java)
                intent.putExtra(RegisterNewActivity.INTENT_QQ_TOKEN, activity.viewModel?.qqToken)
                intent.putExtra(RegisterNewActivity.INTENT_LOGIN_TYPE, activity.defaultLoginType)
                intent.putExtra(RegisterNewActivity.INTENT_ONE_LOGIN_PRE_TOKEN, OneLoginUtils.preTokenBean)
                activity.startActivity(intent)
            } else {
                OneLoginUtils.getPreToken(PreTokenResultHandler(this))
            }
        }
    }
}
