/*
 * Runnable that asks the escort fragment's view model to load new-user data.
 */
package com.renranex.roar.fragment

internal class EscortLoadRunnable(val fragment: MakeFriendEscortFragment) : Runnable {
    override fun run() {
        this.fragment.viewModel.loadNewUserData()
    }
}
