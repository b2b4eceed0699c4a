package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 关闭对话框的默认监听器
 */
class BlackListManagerCancelClickListener(private val dialog: ConfirmDialog) :View.OnClickListener {
    /**
     * Dismisses only the dialog given at construction, whatever view was clicked.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
