/*
 * Checks the verification code and cancellation reason typed on the cancel-account screen, then
 * asks the view model to cancel the account with both trimmed values.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.widget.RoarButtonView
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.ToastUtils

/**
 * 注销账号页 - 注销按钮点击监听器
 *
 * 当点击注销账号按钮时，验证输入信息后调用注销接口
 */
class CancelAccountClickListener(
    internal val activity: CancelAccountActivity
) : RoarButtonView.Listener {
    override fun onInvalidValue() {
    }

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // This is posted before validation, so it still runs on the early returns below; Handler()
        // binds to the calling thread's looper.
        Handler().postDelayed(ButtonStopLoadingRunnable(this), 200L)
        val verifyCode = activity.findViewById<EditText>(com.renranex.roar.R.id.etVerifyCode)?.text?.toString()?.trim()
        // Exactly four characters are needed after trimming; for example "123" or "12345" shows
        // the toast and stops here.
        if (verifyCode == null || verifyCode.length != 4) {
            ToastUtils.showToast(activity.getString(R.string.verify_code_should_not_empty))
            return
        }
        val reason = activity.findViewById<EditText>(com.renranex.roar.R.id.etCancelReason)?.text?.toString()?.trim()
        // The trimmed reason needs at least three characters: "ok" is rejected and "abc" passes.
        if (reason == null || reason.length < 3) {
            ToastUtils.showToast(activity.getString(R.string.reason_should_not_empty))
            return
        }
        activity.viewModel.cancelAccount(verifyCode, reason)
    }
}
