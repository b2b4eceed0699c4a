/*
 * Runnable that reloads data through the observer's activity view model.
 */
package com.renranex.roar.ui.activity

class VipCardLoadRunnable(val holder: VipCardVisibilityObserver<*>): Runnable{
    override fun run() {
        holder.activity.viewModel.loadData()
    }
}
