/*
 * On dismissal, drops the manager's notice dialog reference. It then writes the current time
 * synchronously under a key built from the user id.
 */
package com.renranex.roar.utils

import android.content.DialogInterface
import unnamed.SpHelper

object YoungModeDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        YoungModeManager.noticeDialog = null
        SpHelper.edit().putLong("show_yong_mode_dialog" + UserHelper.getUserId(), System.currentTimeMillis()).commit()
    }
}
