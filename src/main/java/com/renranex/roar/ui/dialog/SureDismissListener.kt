/*
 * Closes the auto-receive gift dialog on any click and is attached to its confirm button.
 */
package com.renranex.roar.ui.dialog

import android.view.View

/**
 * 确定按钮点击监听器
 * 负责关闭对话框
 */
class SureDismissListener(private val dialog: AutoReceiveGiftDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
