/*
 * After an HTTP-successful response, closes the intimacy nickname dialog and reloads the user
 * page; other responses get only the base handling.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.CustomDialogManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class UserPageRefreshCallback(val viewModel: MyQzoneAboutViewModel) : RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // isSuccessful checks only the HTTP status, not any code in the body.
        if (response.isSuccessful) {
            CustomDialogManager.getInstance().dismissCustomIntimacyNickNameDialog()
            viewModel.loadUserPage()
        }
    }
}
