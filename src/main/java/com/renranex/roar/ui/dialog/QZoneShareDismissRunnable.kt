package com.renranex.roar.ui.dialog

class QZoneShareDismissRunnable(private val dialog: LiveRoomMoreActionDialog) : Runnable {
    /**
     * Closes the more-action dialog whenever this is run.
     */
    override fun run() {
        dialog.dismiss()
    }
}
