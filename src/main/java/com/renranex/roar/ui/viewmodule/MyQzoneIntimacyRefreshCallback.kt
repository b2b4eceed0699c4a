package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.UserPageResult

import unnamed.RoarCallback

class MyQzoneIntimacyRefreshCallback(private val viewModel: MyQzoneAboutViewModel) : RoarCallback<UserPageResult>() {
    override fun onSuccess(result: UserPageResult) {
        super.onSuccess(result)
        // Sets value directly, so this must run on the main thread.
        viewModel.mIntimacyMutableLiveData.value = result
    }
}
