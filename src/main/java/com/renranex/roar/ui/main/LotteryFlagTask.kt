/*
 * Runnable that requests the lottery status from MainActivity's view model.
 */
package com.renranex.roar.ui.main

class LotteryFlagTask(private val activity:MainActivity) : Runnable {
    override fun run() {
        activity.viewModel.getLotteryStatus()
    }
}
