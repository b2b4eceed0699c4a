/*
 * Posted to set the flag that marks picture selection as started.
 */
package com.renranex.roar.ui.activity

internal class ModifyUserInfoFlagRunnable(private val activity: ModifyUserInfoActivity) : Runnable {
    override fun run() {
        activity.startSelectPic = true
    }
}
