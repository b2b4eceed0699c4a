/*
 * Reports each click to the GrowingIO VdsAgent, then has the owning PublishMicDialog run
 * fillTitleAndContent.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

 class FillTitleClickListener(
    private val owner:PublishMicDialog
):View.OnClickListener{
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        owner.fillTitleAndContent()
    }
}
