/*
 * Dismisses the ConfirmDialog held in a Ref.ObjectRef. The ref is read at click time, so the
 * dialog may be assigned after this listener is built.
 */
package com.renranex.roar.utils

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog
import kotlin.jvm.internal.Ref

class DialogDismissClickListener internal constructor(private val dialogRef: Ref.ObjectRef<*>) :
    View.OnClickListener {

    /**
     * The cast throws if the element is null or is not a ConfirmDialog.
     */
    override fun onClick(v: View?) {
        (dialogRef.element as ConfirmDialog).dismiss()
    }
}
