/*
 * Copies the wallet's pay-type remark info into RechargeSelectDialog's static info when the
 * observed flag is true, and clears it when the flag is false.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.ui.dialog.RechargeSelectDialog

class FinanceObserver(private val activity: NewWalletActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            // A true flag with no finance loaded leaves any earlier info in place.
            if (activity.viewModel.finance != null) {
                RechargeSelectDialog.info = activity.viewModel.finance?.payTypeRemarkInfo
            }
        } else {
            RechargeSelectDialog.info = null
        }
    }
}
