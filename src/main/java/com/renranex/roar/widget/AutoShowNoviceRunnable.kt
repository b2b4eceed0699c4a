/*
 * When run, opens the novice gift package dialog on the given countdown view, but only while
 * RoomStateHolder.autoShowNoviceFlag is set.
 */
package com.renranex.roar.widget

import com.renranex.roar.utils.RoomStateHolder

/**
 * auto task runnable
 * **/
class AutoShowNoviceRunnable(private val view: NewUserPackageDownTimerView) : Runnable {
    override fun run() {
        if (RoomStateHolder.autoShowNoviceFlag) {
            view.showNoviceGiftPackageDlg("1min自动触发")
        }
    }
}
