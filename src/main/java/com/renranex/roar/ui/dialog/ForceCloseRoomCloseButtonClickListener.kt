package com.renranex.roar.ui.dialog

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Close listener: reports the click to GrowingIO, then dismisses the ForceCloseRoomDialog.
 */
internal class ForceCloseRoomCloseButtonClickListener(internal val owner: ForceCloseRoomDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this,view)
        owner.dismiss()
    }
}
