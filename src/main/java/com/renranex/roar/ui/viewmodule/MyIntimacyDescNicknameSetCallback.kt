package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BaseResult
import com.renranex.roar.utils.CustomDialogManager
import retrofit2.Call
import retrofit2.Response
import unnamed.RoarCallback

class MyIntimacyDescNicknameSetCallback(private val viewModel: MyIntimacyDescViewModule):RoarCallback<BaseResult>() {
    override fun onResponse(call: Call<BaseResult>, response: Response<BaseResult>) {
        super.onResponse(call, response)
        // Any HTTP success closes the dialog and reloads the page. The body code is not checked
        // here.
        if (response.isSuccessful){
            CustomDialogManager.getInstance().dismissCustomIntimacyNickNameDialog()
            viewModel.loadUserPage()
        }

    }
}
