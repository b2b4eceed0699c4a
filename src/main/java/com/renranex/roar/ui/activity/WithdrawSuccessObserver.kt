/*
 * When a withdrawal result of true arrives, reloads the finance data and shows a one-button notice
 * that the request was submitted and will be reviewed within three working days, later around
 * holidays; false does nothing.
 */
package com.renranex.roar.ui.activity

import androidx.lifecycle.Observer
import com.renranex.roar.ui.dialog.ConfirmDialog

internal class WithdrawSuccessObserver<T>(private val activity: WithDrawLoveActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.viewModel.getFinance()
            val confirmDialog = ConfirmDialog(activity)
            confirmDialog.setContentText("提现已申请")
            confirmDialog.setViceContentText("3个工作日审核完毕，若遇到节假日顺延")
            confirmDialog.setOnlyConfrimButton("我知道了")
            confirmDialog.setPositiveButtonClickListener(CommonDialogCloseListener(confirmDialog))
            confirmDialog.show()
        }
    }
}
