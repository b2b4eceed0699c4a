package com.renranex.roar.widget

import android.content.DialogInterface

/**
 * When the novice gift package dialog closes, the timer view forgets it, so the next tap or
 * automatic trigger can open a new one.
 */
class DialogDismissListener(private val callback: NoviceGiftPackageCallback) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        callback.timerView.dialog = null
    }
}
