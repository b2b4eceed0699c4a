/*
 * Stops the live audio service and then closes the confirm dialog when clicked.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog

class StopAudioAndDismissClickListener(private val activity:MainActivity,private val dialog:ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // The service is stopped before the dialog closes.
        activity.stopLiveAudioService()
        dialog.dismiss()
    }
}
