/*
 * Receives the current room's on-mic users, which PkManager.showPKSelectUserDlg requested. It
 * stores them in PkManager.mCurrentMicUsers and shows a PkSelectUserDialog with that list. The
 * selection type, automaticEnum and listener pass through to the dialog.
 */
package com.renranex.roar.utils

import android.content.Context

import com.renranex.roar.entity.RoomOnMicUserResult
import com.renranex.roar.ui.dialog.PkSelectUserDialog

import unnamed.RoarCallback

class RoomMicUsersCallback(private val context: Context,
                           private val selectType :String,
                           private val automaticEnum: MutableMap<String, Int>?,
                           private val listener: PkSelectUserDialog.OnSelectListener) : RoarCallback<RoomOnMicUserResult>() {

    override fun onSuccess(result: RoomOnMicUserResult) {
        super.onSuccess(result)

        // The dialog is built and shown only on success, so a failed request shows nothing.
        PkSelectUserDialog(context,selectType,automaticEnum,listener).let { dlg->
            PkManager.mCurrentMicUsers = result.items
            dlg.setResult(result.items)
            dlg.show()
        }
    }
}
