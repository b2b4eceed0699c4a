/*
 * Finishes the GlobalDlg activity when the view this listener is attached to is clicked, after
 * first passing the click to VdsAgent.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class GlobalDlgCloseListener constructor(private val activity: GlobalDlg) :
    View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
