/*
 * Click handler that reports the click to the GrowingIO agent, then dismisses the ConfirmDialog
 * held in a shared Ref.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.dialog.ConfirmDialog

import kotlin.jvm.internal.Ref

class DismissRefClickListener(private val dialogRef: Ref.ObjectRef<ConfirmDialog>) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The Ref is read at click time, so its element must be set before the first click.
        dialogRef.element.dismiss()
    }
}
