/*
 * On dismissal, calls onDismissLister on the timer view's held dialog if there is one, drops that
 * reference, and resets NoviceGiftPackageDialog.showFlag to false.
 */
package com.renranex.roar.widget

import android.content.DialogInterface
import com.renranex.roar.ui.dialog.NoviceGiftPackageDialog

class DeleteVoiceClickListener(private val callback: NoviceGiftPackageCallback) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        callback.timerView.dialog?.onDismissLister()
        callback.timerView.dialog = null
        NoviceGiftPackageDialog.showFlag = false
    }
}
