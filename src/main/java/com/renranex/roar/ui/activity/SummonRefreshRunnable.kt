/*
 * When run, reloads the summon message list by asking the activity's view model for its data.
 */
package com.renranex.roar.ui.activity

internal class SummonRefreshRunnable(private val activity: SummonMsgListActivity) : Runnable {
    override fun run() {
        activity.viewModel.getDatas()
    }
}
