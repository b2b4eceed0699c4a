/*
 * Click listener for the confirm dialog: it turns on room listening through roomSpyOn(true) on the
 * LiveRoomMoreActionDialog, then dismisses the confirm dialog.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Description:  开启房间偷听并关闭确认弹窗
 *
 */

internal class RoomSpyClickListener (private val dialog: ConfirmDialog, private val controller: LiveRoomMoreActionDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        controller.roomSpyOn(true)
        dialog.dismiss()
    }
}
