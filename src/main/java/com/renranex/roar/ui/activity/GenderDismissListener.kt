package com.renranex.roar.ui.activity

import android.content.DialogInterface
import com.renranex.roar.ui.dialog.GenderSelectDialog

/**
 * When the gender picker closes, its choice is shown on the profile editor.
 */
class GenderDismissListener(private val activity: ModifyUserInfoActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        (dialog as? GenderSelectDialog)?.let { activity.setGenger(it.getGender()) }
    }
}
