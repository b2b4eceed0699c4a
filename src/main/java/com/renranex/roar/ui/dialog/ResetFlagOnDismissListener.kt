/*
 * When the CP card dialog is dismissed, its selfCarded flag goes back to false.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

/**
 * 对话框关闭时重置标记
 */
internal class ResetFlagOnDismissListener(private val dialog: CpCardDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        this.dialog.selfCarded = false
    }
}
