/*
 * Reports the click to the analytics agent, then dismisses the ApplyMicDialog this listener was
 * built with.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ClosePopupClickListener internal constructor(private val owner: ApplyMicDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        owner.dismiss()
    }
}
