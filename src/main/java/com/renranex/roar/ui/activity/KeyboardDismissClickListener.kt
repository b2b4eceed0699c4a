/*
 * On click, hides the soft keyboard for the given EditText and dismisses the dialog held in
 * dialogRef. The ref's element must hold a ConfirmDialog by the time of the click, because it is
 * cast to one.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.InputMethodUtils
import kotlin.jvm.internal.Ref

class KeyboardDismissClickListener(private val editText: EditText, private val dialogRef: Ref.ObjectRef<*>) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        InputMethodUtils.hideKeyboard(editText)
        (dialogRef.element as ConfirmDialog).dismiss()
    }

}
