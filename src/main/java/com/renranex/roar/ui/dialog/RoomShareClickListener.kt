/*
 * Opens a share dialog with a message built from the room title, skipped when the title is null,
 * and always dismisses the room card.
 */
package com.renranex.roar.ui.dialog

import android.view.View

/**
 * 分享点击监听器
 */
class RoomShareClickListener(private val dialog: RoomInfoCardDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val roomInfo = dialog.roomInfo
        roomInfo?.title?.let {
            val message = String.format("我在陪陪语音App(%s)，这里的人都好有才啊～", it)
            ShareDlg.showDialog(dialog.activity?.supportFragmentManager, "快点来，一起玩", message)
        }
        dialog.dismiss()
    }
}
