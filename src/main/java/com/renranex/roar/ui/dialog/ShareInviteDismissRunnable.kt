package com.renranex.roar.ui.dialog

/**
 * 消失
 */
class ShareInviteDismissRunnable(private val dialog: ShareInviteDialog):Runnable {
    /**
     * Wraps dismiss so it can be passed wherever a Runnable is expected.
     */
    override fun run() {
        dialog.dismiss()
    }
}
