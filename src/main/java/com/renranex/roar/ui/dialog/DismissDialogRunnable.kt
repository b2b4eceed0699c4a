/*
 * Runnable that dismisses the given NewAccountGiftDialog, allowing state loss, whenever it runs.
 */
package com.renranex.roar.ui.dialog

/**
 * 关闭 [NewAccountGiftDialog]（`dismissAllowingStateLoss()`）。
 */
internal class DismissDialogRunnable(private val dialog: NewAccountGiftDialog) : Runnable {
    override fun run() {
        dialog.dismissAllowingStateLoss()
    }
}
