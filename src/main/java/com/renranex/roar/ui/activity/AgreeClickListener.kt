/*
 * Handles the RoarButtonView on the cancel-account check screen. A valid click opens the
 * cancel-account screen. An invalid-value callback reads the activity view model's
 * checkCancelAccountResult and toasts which check failed.
 */
package com.renranex.roar.ui.activity

import android.os.Handler
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.draridex.hwpeiyuyin.R
import com.renranex.roar.utils.ToastUtils
import com.renranex.roar.widget.RoarButtonView

class AgreeClickListener constructor(val activity: CancelAccountCheckActivity) : RoarButtonView.Listener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // Posts CancelAccountCheckStopLoadingRunnable 100 ms later on the current thread's looper, while the cancel
        // screen opens at once.
        Handler().postDelayed(CancelAccountCheckStopLoadingRunnable(this), 100)
        activity.startActivity(CancelAccountActivity.newIntent(activity))
    }

    override fun onInvalidValue() {
        // Only the first failing check gets a toast, tested in the order balance, income, extract.
        // For example, balance true and income false shows income_not_pass only. A null result or
        // a null field never equals false, so then no toast appears.
        if (activity.viewModel.checkCancelAccountResult.value?.balance == false) {
            ToastUtils.showToast(R.string.balance_not_pass)
        } else if (activity.viewModel.checkCancelAccountResult.value?.income == false) {
            ToastUtils.showToast(R.string.income_not_pass)
        } else if (activity.viewModel.checkCancelAccountResult.value?.extract == false) {
            ToastUtils.showToast(R.string.extract_not_pass)
        }
    }

}
