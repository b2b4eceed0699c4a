/*
 * Click listener that closes the given confirm dialog whenever the view it is attached to is
 * clicked.
 */
package com.renranex.roar.ui.adapter

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

/**
 * 对话框点击dismiss
 */
internal class DismissOnClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
