/*
 * Task that dismisses the lottery dialog when it runs.
 */
package com.renranex.roar.ui.dialog

class DismissRunnable(val dialog: LotteryDialog):Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
