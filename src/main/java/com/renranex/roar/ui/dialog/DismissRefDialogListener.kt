/*
 * Click listener that casts the object held in a Ref to ConfirmDialog and dismisses it.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import kotlin.jvm.internal.Ref

internal class DismissRefDialogListener(
    private val dialogRef: Ref.ObjectRef<*>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (dialogRef.element as ConfirmDialog).dismiss()
    }
}
