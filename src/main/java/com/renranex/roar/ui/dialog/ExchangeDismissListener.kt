/*
 * When a dialog it is set on closes, this shared single instance notifies observers under the
 * exchange toggle-icon key and then stops the shared voice player.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.VoicePlayerManager

object ExchangeDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(pk: DialogInterface?) {
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_EXCHANGE_TOGGLE_ICON)
        VoicePlayerManager.getInstance().stop()
    }
}
