package com.renranex.roar.ui.dialog

/**
 * Posted to reload a love-match user. It does nothing while the dialog's viewMode is null.
 */
class LoveMatchUserRunnable(val dialog: LoveMatchBottomDlg):Runnable {
    override fun run() {
        dialog.viewMode?.getLoveMatchUser()
    }
}
