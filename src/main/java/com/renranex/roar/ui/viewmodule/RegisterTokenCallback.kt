/*
 * Handles the token reply for registration or login. Code 0 leads to first-login saving or to
 * doLoginSuccess, and a failure dismisses the progress dialog.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.result.AccessTokenResult
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.utils.UserHelper

import retrofit2.Call
import retrofit2.Response

import unnamed.RoarCallback

class RegisterTokenCallback constructor(val registerModule: RegisterViewModule) : RoarCallback<AccessTokenResult>() {

    /**
     * A transport failure only dismisses the dialog; the base onFailure is not called.
     */
    override fun onFailure(call: Call<AccessTokenResult>, t: Throwable) {
        ToastUtils.dismissProgressDialog()
    }

    override fun onResponse(call: Call<AccessTokenResult>, response: Response<AccessTokenResult>) {
        super.onResponse(call, response)
        if (response.body()?.code == 0) {
            if (response.body()?.isFirstLogin == true) {
                // On first login, token and user info are saved through UserHelper, with a
                // RegisterListener built on this callback.
                UserHelper.saveTokenAndUserInfo(response, RegisterListener(this))
            } else {
                registerModule.doLoginSuccess(response)
            }
        } else {
            ToastUtils.dismissProgressDialog()
            // The pretoken event fires only when a body arrived with a non-zero code. A null body,
            // such as from an error status, skips it.
            if (response.body() != null) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_LOGIN_ONELOGIN_GET_PRETOKEN)
            }
        }
    }
}
