/*
 * Dismisses the novice gift package dialog on any click of its view.
 */
package com.renranex.roar.ui.dialog

import android.view.View

/**
 * 点击监听器
 * 负责关闭对话框
 */
class CloseClickListener(private val dialog: NoviceGiftPackageDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
