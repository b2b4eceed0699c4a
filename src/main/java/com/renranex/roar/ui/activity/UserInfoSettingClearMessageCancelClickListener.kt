package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog
import kotlin.jvm.internal.Ref

internal class UserInfoSettingClearMessageCancelClickListener(private val dialogRef: Ref.ObjectRef<ConfirmDialog?>) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The ref must be filled before any click; a null element throws.
        dialogRef.element!!.dismiss()
    }
}
