package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog
import kotlin.jvm.internal.Ref

/**
 * The element is read at click time, so the latest dialog stored in the ref is the one dismissed.
 */
class CustomChatUpDeleteCancelClickListener(private val dialogRef: Ref.ObjectRef<*>) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        (dialogRef.element as ConfirmDialog).dismiss()
    }

}
