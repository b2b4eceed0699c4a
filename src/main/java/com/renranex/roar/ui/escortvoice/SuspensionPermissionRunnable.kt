/*
 * Runnable that opens the float-permission dialog with the minimized-window tips text and a null
 * third argument. On success, SuspensionPermissionCallback shows the suspension view.
 */
package com.renranex.roar.ui.escortvoice

import com.renranex.roar.result.SimpleUserResult
import com.draridex.hwpeiyuyin.R

internal class SuspensionPermissionRunnable(val result: SimpleUserResult) : Runnable {
    override fun run() {
        EscortFloatManager.showPermissionDialog(SuspensionPermissionCallback(this), R.string.min_windows_one_on_one_tips, null)
    }
}
