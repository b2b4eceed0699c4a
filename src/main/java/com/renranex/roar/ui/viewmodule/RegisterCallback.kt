/*
 * Handles a register or login reply carrying an AccessTokenResult. Code 0 either starts the
 * first-login path or hands off to doLoginSuccess.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

internal class RegisterCallback(val registerModule: RegisterViewModule) : RoarCallback<AccessTokenResult>() {
    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        super.onResponse(call, response)
        // A null body fails this check and falls through to the else branch.
        if (response.body()?.code == 0) {
            if (response.body()?.isFirstLogin == true) {
                // Token and user info are saved first, and RegisterGotoCallback then sets
                // GOTO_FINISH_INFO.
                UserHelper.saveTokenAndUserInfo(response, RegisterGotoCallback(this))
            } else {
                registerModule.doLoginSuccess(response)
            }
        } else {
            // Any other code only dismisses the progress dialog.
            ToastUtils.dismissProgressDialog()

        }
    }
}
