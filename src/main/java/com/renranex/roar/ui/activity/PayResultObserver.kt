/*
 * Keeps the shared RechargeSelectDialog.info in step with the pay view model's finance data. A
 * success copies payTypeRemarkInfo into it, and a failure clears it.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.ui.dialog.RechargeSelectDialog

internal class PayResultObserver(
        private val activity: PayActivity
) : Observer<Boolean> {

    override fun onChanged(isSuccess: Boolean) {
        if (isSuccess) {
            // If a success arrives while finance is still null, info keeps its earlier value
            // rather than being cleared.
            if (activity.viewModel.finance != null) {

                RechargeSelectDialog.info  = activity.viewModel.finance?.payTypeRemarkInfo

            }
        } else {
            RechargeSelectDialog.info  = null
        }
    }
}
