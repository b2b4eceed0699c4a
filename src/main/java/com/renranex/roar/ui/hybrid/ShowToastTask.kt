/*
 * Shows the given message as a toast through ToastUtils when run.
 */
package com.renranex.roar.ui.hybrid

import com.renranex.roar.utils.ToastUtils

internal class ShowToastTask(private val message: String?) : Runnable {
    override fun run() {
        ToastUtils.showToast(message)
    }
}
