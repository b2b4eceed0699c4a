/*
 * Handles the click that closes a room from the floating window's confirm dialog. It tells
 * observers to close the room, dismisses the dialog and records an analytics event, in that order.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.AnalyticsEvents

class CloseFloatClickListener(private val dialog:ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // 通知从浮窗关闭房间
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT)
        dialog.dismiss()
        // Tracking runs last, so the event is only recorded after the close notification has been
        // sent and the dialog is gone.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UndercoverEscape())
    }
}
