/*
 * Receives the QQ id and token, stores the token on RegisterViewModule, and starts the QQ login
 * request with a QqLoginCallback.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.network.repository.LoginRepository
import com.renranex.roar.utils.ToastUtils
import unnamed.QqLoginManager

/**
 *   Qq登陆监听
 */
class QqLoginListener constructor(val viewModel: RegisterViewModule) : QqLoginManager.LoginCallback {
    override fun register(id: String, token: String) {
        viewModel.qqToken = token
        LoginRepository
            .qqLogin(id, token)
            .enqueue(QqLoginCallback(this))

        // Runs right after enqueue, before the response arrives.
        ToastUtils.dismissProgressDialog()
    }
}
