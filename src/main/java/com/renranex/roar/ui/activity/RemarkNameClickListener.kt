/*
 * Confirm handler for the remark-name dialog: it hides the keyboard for the input, dismisses the
 * ConfirmDialog held in dialogRef and sends the typed text to the view model's addRemarkName.
 */
package com.renranex.roar.ui.activity

import android.view.View
import android.widget.EditText
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.utils.InputMethodUtils
import kotlin.jvm.internal.Ref

internal class RemarkNameClickListener(
    private val activity: UserInfoSettingActivity,
    private val content: EditText,
    private val dialogRef: Ref.ObjectRef<*>
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        InputMethodUtils.hideKeyboard(content)
        (dialogRef.element as ConfirmDialog).dismiss()
        // The text is read after the dialog is dismissed; a null view model skips the save.
        activity.viewModel?.addRemarkName(content.text.toString())
    }
}
