/*
 * Click handler that reports the click to the GrowingIO agent, then finishes the GlobalDlg
 * activity, closing the whole screen rather than a single dialog.
 */
package com.renranex.roar.ui.activity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import kotlin.jvm.internal.Ref

class DlgCloseClickListener(private val activity: GlobalDlg,val dialogRef: Ref.ObjectRef<*>):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
