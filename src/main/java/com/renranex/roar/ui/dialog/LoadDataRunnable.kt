/*
 * Runnable that calls loadData on the host of the given TeamFightApplyCallback.
 */
package com.renranex.roar.ui.dialog

internal class LoadDataRunnable(private val dialog: TeamFightApplyCallback) : Runnable {
    override fun run() {
        dialog.host.loadData()
    }
}
