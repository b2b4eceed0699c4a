package com.renranex.roar.utils

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * 接管back按键事件
 */
class YoungModeNoticeBackKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes back on both down and up, so back never closes the dialog; other
        // keys pass through.
        return event?.keyCode == KeyEvent.KEYCODE_BACK
    }
}
