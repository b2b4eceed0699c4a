package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog
import kotlin.jvm.internal.Ref

/**
 * Dismisses the ConfirmDialog held in a shared reference; the reference must be filled before any
 * click arrives.
 */
internal class DismissDialogClickListener(private val dialogRef: Ref.ObjectRef<ConfirmDialog?>): View.OnClickListener {
    override fun onClick(view: View?) {
        dialogRef.element!!.dismiss()
    }

}
