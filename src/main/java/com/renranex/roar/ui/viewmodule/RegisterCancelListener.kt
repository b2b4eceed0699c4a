/*
 * Cancelling the QQ login sets gotoFlag to FINISH_THIRD_ACTIVITY on RegisterViewModule.
 */
package com.renranex.roar.ui.viewmodule

import unnamed.QqLoginManager

class RegisterCancelListener constructor(val viewModel: RegisterViewModule) : QqLoginManager.CancelCallback {
    override fun onCancel() {
        viewModel.gotoFlag.value = viewModel.FINISH_THIRD_ACTIVITY
    }
}
