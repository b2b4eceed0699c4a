/*
 * Starts a phone number change. After the click debounce, it checks the current user's stored
 * mobile. If that number is valid, it runs the showGtCheck step and then asks the view model for
 * an SMS code for the old number.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.viewmodule.BindPhoneViewModel
import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.StringUtils2
import com.renranex.roar.utils.UserHelper
import com.renranex.roar.utils.ViewUtils

class ChangeMobileClickListener(private val activity: ChangeMobileActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewUtils.isValidClick()) {
            // A missing user or mobile turns into an empty string and length 0, and these are
            // still passed to isPhoneNumValid.
            if (StringUtils2.isPhoneNumValid(
                    UserHelper.getUserInfo()?.mobile ?: "",
                    UserHelper.getUserInfo()?.mobile?.length ?: 0
                )
            ) {
                activity.showGtCheck {
                    activity.viewModel.sendSmsCode(
                        UserHelper.getUserInfo()?.mobile ?: "",
                        GeetestVerifier.getChallage(),
                        BindPhoneViewModel.SmsType.mobile_change_by_old
                    )
                }
            }
        }
    }
}
