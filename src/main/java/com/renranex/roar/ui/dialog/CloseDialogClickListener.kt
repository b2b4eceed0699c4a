/*
 * Holds one BanUserDialog and calls its dismiss on any click, whichever view was tapped.
 */
package com.renranex.roar.ui.dialog

import android.view.View

/**
 * 关闭该dialog的点击事件
 * */
internal class CloseDialogClickListener(private val dialog: BanUserDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
