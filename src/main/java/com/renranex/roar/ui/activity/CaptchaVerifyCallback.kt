/*
 * Bridges captcha verification to a deferred action: success runs the supplied action, and failure
 * only shows a failure toast.
 */
package com.renranex.roar.ui.activity

import com.renranex.roar.utils.GeetestVerifier
import com.renranex.roar.utils.ToastUtils

import unnamed.ResultSupplier

class CaptchaVerifyCallback(private val action: ResultSupplier<*>) : GeetestVerifier.VerifyListener {
    override fun onSuccess() {
        action.invoke()
    }

    override fun onFaild() {
        ToastUtils.showToast("极验验证失败")
    }
}
