/*
 * Click handler that clears messages through the settings activity, then dismisses the confirm
 * dialog held in the shared reference, which must be filled before any click.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.renranex.roar.ui.dialog.ConfirmDialog

import kotlin.jvm.internal.Ref

internal class ClearMessageClickListener(
    private val activity: UserInfoSettingActivity,
    private val dialogRef: Ref.ObjectRef<ConfirmDialog>
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.clearMessage()
        dialogRef.element.dismiss()
    }
}
