package com.renranex.roar.ui.dialog

import android.content.Context

/**
 * The list of users applying for the mic, as the room manager opens it: the team fight apply
 * dialog.
 */
object ApplyMicListDialog {
    @JvmStatic
    fun showDialog(context: Context) {
        TeamFightApplyDialog.showDialog(context)
    }
}
