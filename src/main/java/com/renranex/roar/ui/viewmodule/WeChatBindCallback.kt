package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.BindResult

import unnamed.RoarCallback

class WeChatBindCallback(private val viewModel: SettingViewModule) : RoarCallback<BindResult>() {
    override fun onSuccess(result: BindResult) {
        super.onSuccess(result)
        // Only success sets the flag; nothing here reports a failure.
        viewModel.bindSuccess.value = true
    }
}
