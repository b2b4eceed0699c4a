/*
 * Clears the shared level-and-intimacy dialog flag in DlgShowFlags whenever the attached dialog is
 * dismissed, however it closes.
 */
package com.renranex.roar.ui.dialog

import android.content.DialogInterface

import com.renranex.roar.utils.DlgShowFlags

internal  object LevelDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        DlgShowFlags.levelUpdateAndIntimacyUpdateDlgShowFlag = false
    }
}
