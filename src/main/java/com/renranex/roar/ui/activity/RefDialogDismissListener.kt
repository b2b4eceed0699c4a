/*
 * Dismisses the dialog held in a Kotlin Ref box. The box is read at click time, so the dialog must
 * be stored in it before then.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.renranex.roar.ui.dialog.ConfirmDialog
import kotlin.jvm.internal.Ref

/**
 * 关闭对话框点击
 */
class RefDialogDismissListener(private val dialogRef: Ref.ObjectRef<ConfirmDialog>) :View.OnClickListener {
    /**
     * 接受点击
     */
    override fun onClick(v: View?) {
        dialogRef.element.dismiss()
    }
}
