package com.renranex.roar.ui.dialog

import android.view.View

/**
 * 点击Dismiss本容器的监听器
 *
 */
class ClearSearchHistoryCancelClickListener(private val owner: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any view with this listener closes the owning ConfirmDialog.
        owner.dismiss()
    }
}
