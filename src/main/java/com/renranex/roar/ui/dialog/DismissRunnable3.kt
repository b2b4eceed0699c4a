package com.renranex.roar.ui.dialog

class DismissRunnable3(private val dialog: LiveRoomMoreActionDialog) : Runnable {
    /**
     * Closes the more-action dialog whenever this is run.
     */
    override fun run() {
        dialog.dismiss()
    }
}
